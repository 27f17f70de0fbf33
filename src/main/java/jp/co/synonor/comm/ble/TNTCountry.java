/*
 * Integer codes for the regions a scale supports, with 0 meaning unknown; the private constructor
 * prevents any instance.
 */
package jp.co.synonor.comm.ble;

/**
 * <p>
 *  本クラスは、体組成計が対応している国を表す定数を定義しています。
 * </p>
 * */
public class TNTCountry {

    /**
     * 未定義
     */
    public static final int UNKNOWN = 0;
    /**
     * 日本
     */
    public static final int JAPAN  = 1;

    /**
     * アジア圏
     */
    public static final int ASIA   = 2;
    /**
     * アメリカ圏
     */
    public static final int USA    = 3;
    /**
     * ヨーロッパ圏
     */
    public static final int EU     = 4;

    private TNTCountry(){
    }
}
