package common;

public final class WarmupHolder {
    public static final WarmupHolderCompanion Companion = new WarmupHolderCompanion();
}
