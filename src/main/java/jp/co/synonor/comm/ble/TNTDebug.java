/*
 * Compile-time debug mode flag, fixed to false.
 */
package jp.co.synonor.comm.ble;

/**
 * デバグモードの設定です。
 */
public class TNTDebug {

    public static final boolean isDebug = false;

}
