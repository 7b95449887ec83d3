/*
 * Plays a short beep and/or a vibration as an alert, each gated by stored preferences and, for
 * sound, by the ringer being in normal mode. refresh re-reads those settings and builds one
 * prepared MediaPlayer the first time sound is allowed; playAlert acts on whatever refresh last
 * decided. The player rewinds after each play so it can be started again, and after a player error
 * it is released and nulled so the next refresh builds a new one. The owner calls release when
 * alerts are no longer needed.
 */
package com.zalrobex.newworld.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;

import java.io.IOException;

/**
 * 播放警告声音和振动
 *
 */
public final class AlertPlayer implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private static final String TAG = "AlertPlayer";

	private final Activity activity;
	private boolean vibrateEnabled;
	private boolean soundEnabled;
	private MediaPlayer player;
	
	public AlertPlayer(Activity activity) {
		this.activity = activity;
		this.player = null;
		refresh();
	}
	
	/**
	 * Must be re-run after the preferences or ringer mode change; once built the player is kept,
	 * so turning sound off only stops playAlert from starting it.
	 */
	public synchronized void refresh() {
		soundEnabled = isRingerNormal(activity);

		vibrateEnabled = SPUtils.getInstance().getBoolean("shake_hint",false);
		if (soundEnabled && player == null) {
			// Makes the activity's volume keys adjust the music stream, the same stream the player
			// is set to.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			player = createPlayer(activity);
		}
	}

	@SuppressLint("MissingPermission")
	public synchronized void playAlert() {
		if (soundEnabled && player != null) {
			player.start();
		}
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				// Vibrates once for 200 ms.
				vibrator.vibrate(200);
			}
		}
	}

	/**
	 * "warning_tone" defaults to true, so sound is on unless it is switched off or the ringer is
	 * not in normal mode; silent or vibrate mode gives false.
	 */
	private static boolean isRingerNormal(Context activity) {

		// 判断开关是否音效打开
		boolean alertSwitch = SPUtils.getInstance().getBoolean("warning_tone",true);
		if (alertSwitch) {
			AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			assert audioService != null;
			return audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		} else {
			return false;
		}
	}

	private MediaPlayer createPlayer(Context context) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
			// Plays at one tenth of full volume on both channels.
			mediaPlayer.setVolume(0.1F, 0.1F);
			mediaPlayer.prepare();
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			// On a read or prepare failure the player is dropped and null returned, so playAlert
			// plays nothing until a later refresh succeeds.
			mediaPlayer = null;
		}
		return mediaPlayer;
	}

	// When the beep has finished playing, rewind to queue up another one.
	
	@Override
	public void onCompletion(MediaPlayer player) {
		// Rewinding here lets the next playAlert call start from the beginning of the beep.
		player.seekTo(0);
	}

	@Override
	public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			// the media server died, so finish
			activity.finish();
		} else {
			// possibly media player error, so release it to be recreated on refresh
			mp.release();
			player = null;
		}
		// Returning true marks the error as handled, so the completion listener is not called for
		// it.
		return true;
	}

	public synchronized void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

}
