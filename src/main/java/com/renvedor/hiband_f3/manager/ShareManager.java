/*
 * Shares a local image file to a chat or social app after checking that the app is installed, and
 * shows the not_install toast otherwise. QQ and QZone go through App.mTencent with a
 * BaseUiListener, and WeChat and Moments go through ShareSDK with a PaListener. The other apps get
 * an ACTION_SEND chooser limited to their package by initShareIntent. Both listener types report
 * the outcome as a centered toast.
 */
package com.renvedor.hiband_f3.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.T;

import java.io.File;
import java.util.HashMap;

public class ShareManager {

	public static String CACHE_DIR = Environment.getExternalStorageDirectory() + "/Cache/";

	public static void share() {

	}

	/**
	 * Returns true when the package manager has info for the name. Because of
	 * GET_UNINSTALLED_PACKAGES, this includes packages that were uninstalled but kept their data.
	 * A null or empty name gives false.
	 */
	public static boolean checkQQExist(Context context, String packagename) {
		if (packagename == null || "".equals(packagename)) {
			return false;
		}
		try {
			context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void QQ(Activity context, String path) {

		// Either the full or the lite QQ client is enough.
		if (checkQQExist(context, "com.tencent.mobileqq") || checkQQExist(context, "com.tencent.qqlite")) {
			final Bundle params = new Bundle();
			params.putString("imageLocalUrl", path);

			params.putString("appName", "");
			params.putInt("req_type", 5);
			App.mTencent.shareToQQ(context, params, new BaseUiListener(context));
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	public static void QZone(Activity context, String path) {

		if (checkQQExist(context, "com.tencent.mobileqq") || checkQQExist(context, "com.tencent.qqlite")) {
			Bundle params = new Bundle();
			params.putString("imageLocalUrl", path);

			params.putString("appName", "");
			// This flag is the only parameter that differs from the QQ method.
			params.putInt("cflag", 1);

			params.putInt("req_type", 5);
			App.mTencent.shareToQQ(context, params, new BaseUiListener(context));
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	/**
	 * The listener is set before share() so that the callbacks reach PaListener.
	 */
	public static void WeChart(Context context, String path) {

		if (checkQQExist(context, "com.tencent.mm")) {
			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.setImagePath(path);
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			wechat.setPlatformActionListener(new PaListener(context, Wechat.NAME));
			wechat.share(sp);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	public static void WechatMoments(Context context, String path) {

		if (checkQQExist(context, "com.tencent.mm")) {
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();

			sp.setImagePath(path);
			Platform moment = ShareSDK.getPlatform(WechatMoments.NAME);
			moment.setPlatformActionListener(new PaListener(context, WechatMoments.NAME));
			moment.share(sp);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	/**
	 * Facebook, Messenger, Twitter, Skype, WhatsApp and Instagram all follow this pattern, each
	 * with its own package name.
	 */
	public static void Facebook(Context context, String path) {

		if (checkQQExist(context, "com.facebook.katana")) {
			initShareIntent(context, "com.facebook.katana", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}
	}

	public static void FacebookMessenger(Context context, String path) {
		if (checkQQExist(context, "com.facebook.orca")) {
			initShareIntent(context, "com.facebook.orca", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	public static void Twitter(Context context, String path) {
		if (checkQQExist(context, "com.twitter.android")) {
			initShareIntent(context, "com.twitter.android", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	private static void intentShare(Context context, String packagename, String activityname, String path) {
		File filePhoto = new File(path);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setClassName(packagename, activityname);

		share.putExtra(Intent.EXTRA_SUBJECT, "subject");
		share.putExtra(Intent.EXTRA_TEXT, "your text");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filePhoto));// 把这张图片添加到EXTRA_STREAM这个extra

		context.startActivity(Intent.createChooser(share, "Select"));
	}

	public static void Skype(Context context, String path) {
		if (checkQQExist(context, "com.skype.raider")) {
			initShareIntent(context, "com.skype.raider", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	public static void WhatsApp(Context context, String path) {
		if (checkQQExist(context, "com.whatsapp")) {
			initShareIntent(context, "com.whatsapp", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	public static void Instagram(Context context, String path) {
		if (checkQQExist(context, "com.instagram.android")) {
			initShareIntent(context, "com.instagram.android", path);
		} else {
			T.showCenter(context, context.getResources().getString(R.string.not_install));
		}

	}

	/**
	 * The type image/jpeg plus a file Uri describes the image, and setPackage limits the chooser
	 * to the one target app. The chooser is still shown even when that app has only one matching
	 * activity.
	 */
	private static void initShareIntent(Context contenxt, String type, String path) {
		File filePhoto = new File(path);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_SUBJECT, "subject");
		share.putExtra(Intent.EXTRA_TEXT, "your text");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filePhoto));
		share.setPackage(type);
		contenxt.startActivity(Intent.createChooser(share, "Select"));

	}

	private static class PaListener implements PlatformActionListener {
		private String paName;
		private Context context;

		public PaListener(Context context, String name) {
			this.context = context;
			paName = name;
		}

		@Override
		public void onComplete(Platform platf, int action, HashMap<String, Object> result) {
			if (action == Platform.ACTION_SHARE) {
				T.showCenter(context, context.getResources().getString(R.string.share_success));
			}
			if (action == 1) {
				T.showCenter(context, context.getResources().getString(R.string.share_success));
			}

		}

		@Override
		public void onError(Platform platf, int action, Throwable t) {
			// Only the share action produces a toast; errors for any other action stay silent.
			if (action == Platform.ACTION_SHARE) {
				T.showCenter(context, context.getResources().getString(R.string.share_error));
			}
		}

		@Override
		public void onCancel(Platform platf, int action) {
			if (action == Platform.ACTION_SHARE) {

				T.showCenter(context, context.getResources().getString(R.string.share_cancel));

			}
		}

	}

	/** Tencent 分享时必须使用的listenter */
	private static class BaseUiListener implements IUiListener {

		private Context context;

		public BaseUiListener(Context mContext) {
			context = mContext;
		}

		/**
		 * Any response counts as success; its content is not inspected.
		 */
		@Override
		public void onComplete(Object response) {
			T.showCenter(context, context.getResources().getString(R.string.share_success));
		}

		@Override
		public void onError(UiError e) {
			T.showCenter(context, context.getResources().getString(R.string.share_error));
		}

		@Override
		public void onCancel() {
			T.showCenter(context, context.getResources().getString(R.string.share_cancel));
		}
	}

}
