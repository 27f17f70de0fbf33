package jp.co.synonor.comm.ble.log;

import android.util.Log;

/**
 * Bluetooth 通信のログを出力します。
 */
public final class BleLog {
    /** TAG */
    private static final String TAG = "TNTBLE";

    /**
     * バイト配列を 16進数文字列 に変換します。
     *
     * <pre>
     * 例)
     * 11 22 33 44 55 66 77 88
     * </pre>
     *
     * 各バイトは常にスペースで区切られます。null の場合は空文字列を返します。
     *
     * @param bytes
     *            変換元のバイト列
     * @param isSpace
     *            使用されません
     */
    public static String toHexString(final byte[] bytes, final boolean isSpace) {
        StringBuilder strBuf = new StringBuilder();

        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // A separator goes before every byte but the first, so no space trails; isSpace
                // never changes this.
                if (i > 0) {
                    strBuf.append(" ");
                }
                // %02X on a byte gives two uppercase digits; negative bytes print as their low 8
                // bits, so -1 becomes FF, not FFFFFFFF.
                strBuf.append(String.format("%02X", bytes[i]));
            }
        }

        return strBuf.toString();
    }

    /**
     * Info ログを出力します。
     *
     * @param messageString
     *            ログ表示する文字列
     */
    public static void logInfo(String messageString) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to Log.
        Log.i(TAG, "" + messageString);
    }

    /**
     * Info ログを出力します。
     *
     * @param e
     *            例外
     * @param messageString
     *            ログ表示する文字列
     */
    public static void logInfo(Throwable e, String messageString) {
        Log.i(TAG, "" + messageString, e);
    }

    /**
     * Warning ログを出力します。
     *
     * @param messageString
     *            ログ表示する文字列
     */
    public static void logWarning(String messageString) {
        Log.w(TAG, "" + messageString);
    }

    /**
     * Error ログを出力します。
     *
     * @param e
     *            例外
     * @param messageString
     *            ログ表示する文字列
     */
    public static void logError(Throwable e, String messageString) {
        Log.e(TAG, "" + messageString, e);
    }
}
