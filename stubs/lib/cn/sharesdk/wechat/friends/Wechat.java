/*
 * Stand-in for ShareSDK's WeChat friends platform name and parameters (see ShareSDK).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
