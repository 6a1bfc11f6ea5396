// Stand-in: the billing library's account callback (the billing service is not had here).
package account;

public interface AccountCallback {
    void onCompleted(String savedEvent, String dialog, boolean restored);

    void onRetryRequested();
}
