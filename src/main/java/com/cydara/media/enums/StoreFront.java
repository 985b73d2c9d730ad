/*
 * Turns a storefront string into one of three constants, and falls back to MYTV_SUPER.
 */
package com.cydara.media.enums;

public enum StoreFront {
    MYTV_SUPER,MYTV4_0,GOTV;
    private static final String _SUPER="mytv_super";
    private static final String _4_0="mytv4_0";
    private static final String _GOTV="gotv";

    /**
     * Matching is exact and case-sensitive, so null, "MYTV4_0" or any unknown string returns
     * MYTV_SUPER.
     */
    public static StoreFront getStoreFront(String storeFront){
        if(storeFront == null){
            return MYTV_SUPER;
        }
        StoreFront sf = MYTV_SUPER;
        if(_SUPER.equals(storeFront)){
            sf = MYTV_SUPER;
        }else if(_4_0.equals(storeFront)){
            sf = MYTV4_0;
        }else if(_GOTV.equals(storeFront)){
            sf = GOTV;
        }else {
            sf = MYTV_SUPER;
        }
        return sf;
    }
}
