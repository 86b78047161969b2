// Stand-in for the MegLive SDK's hint texts (com.megvii.meglive_sdk.g.d): a(step) is the hint
// shown at that step of the colour-flash sequence.
package com.megvii.meglive_sdk.g;

public final class d {
    private static final String[] HINTS = {"请将脸部置于框内", "检测完成", "请保持不动"};

    public static String a(int step) {
        return step >= 0 && step < HINTS.length ? HINTS[step] : "";
    }
}
