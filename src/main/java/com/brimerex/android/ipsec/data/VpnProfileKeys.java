/*
 * String keys naming VPN profile settings such as type, credentials, gateway and split tunneling;
 * each key's text equals its field name.
 */
package com.brimerex.android.ipsec.data;

public final class VpnProfileKeys {

    /**
     * Private constructor keeps this key holder from being instantiated.
     */
    private VpnProfileKeys() {
    }

    public static String VPN_TYPE_KEY = "VPN_TYPE_KEY";
    public static String VPN_PROFILE_NAME_KEY = "VPN_PROFILE_NAME_KEY";
    public static String VPN_PROFILE_ID_KEY = "VPN_PROFILE_ID_KEY";
    public static String USERNAME_KEY = "USERNAME_KEY";
    public static String PASSWORD_KEY = "PASSWORD_KEY";
    public static String GATEWAY_KEY = "GATEWAY_KEY";
    public static String SPLIT_TUNNELING_KEY = "SPLIT_TUNNELING_KEY";
    public static String ESP_PROPOSAL_KEY = "ESP_PROPOSAL_KEY";

}
