/*
 * One-method callback interface; implementers supply the onCancelProgress reaction.
 */
package zalreno;

public interface ProgressCancelListener {
    void onCancelProgress();
}
