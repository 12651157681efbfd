/*
 * Stand-in for the Xiaobu SDK's init callback (ext.xiaobu.sdk.callback.InitCallback), not served.
 */
package ext.xiaobu.sdk.callback;

public interface InitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
