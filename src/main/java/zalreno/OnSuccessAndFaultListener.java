/*
 * Callback pair that receives either a result string or an error message.
 */
package zalreno;

public interface OnSuccessAndFaultListener {
    void onSuccess(String result);
    void onFault(String errorMsg);
}
