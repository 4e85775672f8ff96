package zalreno;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * Hands the body of a Retrofit answer to the listener as a string, or the failure's message.
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {
    private final OnSuccessAndFaultListener listener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            // string() consumes the body once. A read failure reaches the listener as a fault.
            listener.onSuccess(body.string());
        } catch (IOException e) {
            listener.onFault(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null message arrives as the text "null".
        listener.onFault(String.valueOf(e.getMessage()));
    }

    /**
     * Nothing is needed here, since onNext already delivered the answer.
     */
    @Override
    public void onComplete() {
    }
}
