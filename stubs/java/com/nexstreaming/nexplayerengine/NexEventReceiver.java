// Stand-in for the NexPlayer SDK event receiver: only the callbacks this project overrides.
package com.nexstreaming.nexplayerengine;

public class NexEventReceiver {
    public void onEndOfContent(NexPlayer mp) { }
    public void onError(NexPlayer mp, NexPlayer.NexErrorCode errorcode) { }
    public void onStateChanged(NexPlayer mp, int pre, int now) { }
    public void onAsyncCmdComplete(NexPlayer mp, int command, int result, int param1, int param2) { }
    public void onBufferingBegin(NexPlayer mp) { }
    public void onBufferingEnd(NexPlayer mp) { }
    public void onStatusReport(NexPlayer mp, int msg, int param1) { }
    public void onHTTPRequest(NexPlayer mp, String strRequest) { }
}
