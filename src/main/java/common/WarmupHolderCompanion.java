package common;

public final class WarmupHolderCompanion {
}
