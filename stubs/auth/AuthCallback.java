// Stand-in: the billing library's restore-purchase callback (the billing service is not had here).
package auth;

public interface AuthCallback {
    void onCancel();

    void onResult(String purchaseToken, boolean restored);

    void onError(Throwable e);
}
