/*
 * Mutable holder for one order as thirteen private String fields, each with a getter and setter
 * that store the argument unchanged. Values such as the total payment and order date are text.
 * Several concepts appear twice, as a raw value and as display text, and nothing here keeps the
 * two in step.
 */
package tr.brirovex.clubpera.manager.api.model;

public class Order {

    private String mId;
    private String mRefId;
    private String mProductDetails;
    /**
     * The total is a String, so summing or comparing amounts needs parsing, and a null or
     * non-numeric value makes that parse throw.
     */
    private String mTotalPayment;
    private String mPaymentMethodText;
    /**
     * mOrderStatus and mRequestOrderStatusText are set independently; updating one leaves the
     * other as it was.
     */
    private String mOrderStatus;
    private String mRequestOrderStatusText;
    private String mOrderDate;
    private String mRequestOrderType;
    private String mOrderTypeText;
    private String mRequestOrderTotalText;
    private String mRequestOrderPaymentType;
    /**
     * Stored and returned verbatim; this class neither escapes nor parses the details text.
     */
    private String mHtmlOrderDetails;

    public String getId() {
        return mId;
    }

    public void setId(String text) {
        mId = text;
    }

    public String getRefId() {
        return mRefId;
    }

    public void setRefId(String text) {
        mRefId = text;
    }

    public String getProductDetails() {
        return mProductDetails;
    }

    public void setProductDetails(String text) {
        mProductDetails = text;
    }

    public String getTotalPayment() {
        return mTotalPayment;
    }

    public void setTotalPayment(String text) {
        mTotalPayment = text;
    }

    public String getPaymentMethodText() {
        return mPaymentMethodText;
    }

    public void setPaymentMethodText(String text) {
        mPaymentMethodText = text;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }

    /**
     * Only this setter names its parameter after the field; the others call it text, with the same
     * effect.
     */
    public void setOrderStatus(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    public String getRequestOrderStatusText() {
        return mRequestOrderStatusText;
    }

    public void setRequestOrderStatusText(String text) {
        mRequestOrderStatusText = text;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public void setOrderDate(String text) {
        mOrderDate = text;
    }

    public String getRequestOrderType() {
        return mRequestOrderType;
    }

    public void setRequestOrderType(String text) {
        mRequestOrderType = text;
    }

    public String getOrderTypeText() {
        return mOrderTypeText;
    }

    public void setOrderTypeText(String text) {
        mOrderTypeText = text;
    }

    public String getRequestOrderTotalText() {
        return mRequestOrderTotalText;
    }

    public void setRequestOrderTotalText(String text) {
        mRequestOrderTotalText = text;
    }

    public String getRequestOrderPaymentType() {
        return mRequestOrderPaymentType;
    }

    public void setRequestOrderPaymentType(String text) {
        mRequestOrderPaymentType = text;
    }

    public String getHtmlOrderDetails() {
        return mHtmlOrderDetails;
    }

    public void setHtmlOrderDetails(String text) {
        mHtmlOrderDetails = text;
    }
}
