// Stand-in for the media3 RTSP credentials taken from a URI's user info.
package androidx.media3.exoplayer.rtsp;

public final class RtspAuthUserInfo {
    public final String username;
    public final String password;

    RtspAuthUserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
