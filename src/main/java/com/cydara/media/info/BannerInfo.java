package com.cydara.media.info;

/**
 * The banner ad shown over the player, with the ids that are filled into its scan URL.
 */
public class BannerInfo {

    private String scanUrl;

    private String clickUrl;

    private String destUrl;

    private String orderId;

    private String advertiserId;

    private String lineItemId;

    private String creativeId;

    private boolean okBuy;

    public String getScanUrl() {
        return scanUrl;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isOKBuy() {
        return okBuy;
    }
}
