/*
 * A one-to-one chat screen that shows a message list, a text box with an emoji panel, a "more"
 * panel and a hold-to-talk voice recorder. On each resume it makes sure the IM connection is
 * logged in, then sets the conversation that pull-to-refresh reads older messages from. The bottom
 * panels are switched by click handlers that each set the same group of views to one layout state.
 * Voice recording runs from a touch listener that starts a wake lock, a one-second Timer and a
 * looping ripple animation together. All three are torn down together on release, on cancel, at
 * the 60-second limit or on pause.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.VoiceRecorder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ChatListAdapter;
import com.hs.yjseller.adapters.FaceExpressionPagerAdapter;
import com.hs.yjseller.adapters.FaceGridAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ExpandGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class IMSingleChatActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_USER_NICKNAME = "nickname";
    private static final String EXTRA_USER_HEAD_IMG = "headImg";
    private static final String EXTRA_SHOP_ID = "shopId";
    private static final String EXTRA_BIZ_TYPE_ID = "bizTypeId";
    private static final String EXTRA_INTRODUCE = "introduce";
    private static final String EXTRA_MESSAGE_ID = "msgId";
    private static final String EXTRA_PRODUCTION_ID = "product_id";
    private static final String EXTRA_PRODUCTION_ICON = "product_icon";
    private static final String EXTRA_PRODUCTION_TITLE = "product_title";
    private static final String EXTRA_PRODUCTION_LINK = "product_link";
    
    @ViewById
    TextView titleTxtView;
    @ViewById
    PullToRefreshListView   chatListView;
    @ViewById
    EditText contentEditTxt;
    @ViewById
    ImageView imArrowImgView;
    @ViewById
    View    hiddenView;
    @ViewById
    ImageView faceImgView;
    @ViewById
    ViewPager faceViewPager;
    @ViewById
    ImageView faceKeyBoardImgView;
    @ViewById
    Button sendBtn;
    @ViewById
    ImageView moreImgView;
    @ViewById
    View moreLinLay;
    @ViewById
    View voiceReLay;
    @ViewById
    ImageView voiceKeyBoardImgView;
    @ViewById
    ImageView voiceAnimImgView;
    
    @ViewById
    ImageView voiceAnimImgView1;
    
    @ViewById
    ImageView voiceAnimImgView2;
    
    @ViewById
    ImageView voiceAnimImgView3;
    
    @ViewById
    ImageView voiceAnimImgView4;
    @ViewById
    TextView voiceLabelTxtView;
    @ViewById
    TextView voiceTimeTxtView;
    
    private VoiceRecorder voiceRecorder;
    private com.nineoldandroids.animation.AnimatorSet voiceAnimatorSet;
    private Timer voiceTimer;
    private PowerManager.WakeLock wakeLock;
    /**
     * Pixels above the top edge of the talk button that the finger must slide before a release
     * counts as a cancel; the value is compared to raw MotionEvent coordinates, so it is not
     * scaled by density.
     */
    private final int CANCEL_VOICE_DISTANCE = 70;
    /**
     * Recording limit in seconds, checked by the timer against voiceMinute * 60 + voiceSecond.
     */
    private final int MAX_VOICE_LENGTH = 60;
    /**
     * Drawable name appended as the last cell of every emoji page; tapping that cell deletes
     * instead of inserting.
     */
    private final String DEL_RES_NAME = "delete_expression";
    
    @Extra
    String userId;
    @Extra
    String nickname;
    @Extra
    String headImg;
    @Extra
    String shopId;
    @Extra
    String msg_id;
    /**
     * Elapsed recording time, written on the Timer thread, shown through voiceHandler and reset to
     * zero by endVoiceTimer.
     */
    int voiceSecond;
    int voiceMinute;
    
    /**
     * Set while the finger is far enough above the button; stopVoiceRecord reads it to discard
     * instead of keeping the recording.
     */
    boolean isCancelVoiceSend = false;
    
    /**
     * Set when the 60-second limit has already stopped the recording, so the later finger release
     * does not stop it a second time.
     */
    boolean isVoiceAutoStopped = false;
    
    @Extra
    String introduce;
    @Extra
    String product_id;
    @Extra
    String product_icon;
    @Extra
    String product_title;
    @Extra
    String product_link;
    /**
     * Stays null until requestEmLogin assigns it, either at once or from the login success
     * callback.
     */
    EMConversation conversation;//会话
    private ChatListAdapter chatListAdapter;
    public static void startActivity(Context context) {
        IMSingleChatActivity_.intent(context).start();
    }
    
    public static void startActivityByShop(Context context, String userId, String nickname, String headImg, String shopId, String bizTypeId, String introduce) {
    	IMSingleChatActivity_.intent(context).extra(EXTRA_USER_ID, userId).extra(EXTRA_USER_NICKNAME, nickname).
    	extra(EXTRA_USER_HEAD_IMG, headImg).extra(EXTRA_SHOP_ID, shopId).extra(EXTRA_BIZ_TYPE_ID, bizTypeId).extra(EXTRA_INTRODUCE, introduce).start();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The login check runs on every resume, not just once, so a connection lost while the
		// screen was in the background is re-established or the screen closes.
		requestEmLogin();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen mid-recording discards the audio and releases the wake lock rather
		// than keeping a half-finished clip.
		endReleaseVoiceRecord();
	    endVoiceTimer();
	}

    @Override
    public void initUI() {
        titleTxtView.setText(nickname);
        initListView();
        initImojIcon();
        initEditTxt();
        initVoiceAnim();
        
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-dim wake lock, held only between startVoiceRecord and the stop, cancel or discard
        // that follows.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        
        // voiceHandler is built in its field initializer, which runs before initUI, so the
        // recorder gets a non-null handler here.
        voiceRecorder = new VoiceRecorder(voiceHandler);
       
        // Returning true for every action claims the whole gesture, which is what lets MOVE and UP
        // events reach this listener after DOWN.
        voiceAnimImgView.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startVoiceRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getY is relative to the button's top, so it turns negative above the button;
                    // for example y = -80 is at or below -70 and marks the release as a cancel,
                    // while y = -30 keeps it a send.
                    int distance = (int) event.getY();
                    if (distance <= -CANCEL_VOICE_DISTANCE) {
                        voiceLabelTxtView.setText("松开手指，取消发送");
                        isCancelVoiceSend = true;
                    } else {
                        voiceLabelTxtView.setText("手指上滑，取消发送");
                        isCancelVoiceSend = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // After an auto-stop at 60 seconds the release is ignored; startVoiceRecord
                    // clears the flag on the next press.
                    if (!isVoiceAutoStopped) {
                        stopVoiceRecord();
                    }
                    break;
                // A cancelled gesture is only logged, so the recording stays running until a later
                // stop, the time limit or onPause.
                case MotionEvent.ACTION_CANCEL:
                    L.v("MotionEvent.ACTION_CANCEL");
                    break;
                }
                return true;
            }
        });
    }
    
    /**
     * 验证环信服务器登录状态
     */
    private void requestEmLogin() {
    	// When disconnected, logging in needs both stored credentials; with either one empty the
    	// screen shows a toast and closes without trying.
    	if (!Easemob.getInstance().isConnected()) {
    		if (!TextUtils.isEmpty(EasemobHolder.getInstance().getImucUid()) && !TextUtils.isEmpty(EasemobHolder.getInstance().getPasswd())) {
    			Easemob.getInstance().login(EasemobHolder.getInstance().getImucUid(), EasemobHolder.getInstance().getPasswd(), new EMCallBack() {
        			
        			@Override
        			public void onSuccess() {
        				// The conversation is set only after a successful login, so until then
        				// pull-to-refresh has nothing to read from.
        				conversation = getConversation();
        			}
        			
        			@Override
        			public void onProgress(int progress, String status) {
        				
        			}
        			
        			@Override
        			public void onError(int code, String message) {
        				ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "登录IM服务器失败");
        				finish();
        			}
        		});
    		} else {
    			ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "登录IM服务器失败");
    			finish();
    		}
    	}else{
    	    // This branch is reached only when already connected, so the conversation is fetched
    	    // at once.
    	    if(Easemob.getInstance().isConnected()){
    	        conversation = getConversation();
    	    }else{
    	        ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "登录IM服务器失败");
                finish();
    	    }
    	}
    }
    
    /**
     * Returns the SDK's stored conversation for userId; when the SDK has none, a new local
     * EMConversation for that id is built, so the result is never null.
     */
    final EMConversation getConversation(){
        //获取某个会话
        EMConversation conversation = EMChatManager.getInstance().getConversation(userId);
        if(null == conversation){
            //如果此会话不存在
            conversation = new EMConversation(userId);
        }
        return conversation;
    }
    
    private void initListView() {
        chatListAdapter = new ChatListAdapter(this);
        // Only pulling from the top is enabled, because refreshing loads older history above the
        // current messages.
        chatListView.setMode(Mode.PULL_FROM_START);
        chatListView.getRefreshableView().setAdapter(chatListAdapter);
        chatListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
    	    
    	    @Override
    	    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    	    	List<EMMessage> messages;
    	        try {
    	        	// Reads up to 20 stored messages starting from the adapter's top message id
    	        	// and puts them at index 0, so older history lands above what is shown. Any
    	        	// exception, including the null conversation before login completes, is
    	        	// reported as "no more".
    	        	messages = conversation.loadMoreMsgFromDB(chatListAdapter.getTopEasemobMsgId(), 20);
    	        	chatListAdapter.getDataList().addAll(0, messages);
        	        chatListAdapter.notifyDataSetChanged();
    	        	L.v("下拉刷新---------->：" + messages.size());
    	        } catch (Exception e1) {
    	        	ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "没有更多了…");
    	        }
    	        // Runs on success and failure alike, so the pull indicator never stays stuck.
    	        refreshView.onRefreshComplete();
            }
        });
    }
    
    private void initEditTxt() {
        contentEditTxt.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this edit, so the more button
                // follows the latest edit: typing hides it and a deletion shows it again even if
                // text remains.
                if (count > 0) {
                    moreImgView.setVisibility(View.GONE);
                } else {
                    moreImgView.setVisibility(View.VISIBLE);
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        
        contentEditTxt.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Tapping the text box closes every bottom panel and returns to plain typing.
                hiddenBottomAllView();
            }
        });
        
    }
    
    /**
     * Builds two swipeable emoji pages, names ee_1 to ee_20 and ee_21 to ee_35; with the delete
     * cell added they hold 21 and 16 cells.
     */
    private void initImojIcon() {
        List<String> iconRes1 = getFaceIconRes(1, 20);
        List<String> iconRes2 = getFaceIconRes(21, 35);
        List<View> views = new ArrayList<>();
        View childView1 = createGridChildView(iconRes1);
        View childView2 = createGridChildView(iconRes2);
        views.add(childView1);
        views.add(childView2);
        faceViewPager.setAdapter(new FaceExpressionPagerAdapter(this, views));
        
    }
    
    private View createGridChildView(List<String> iconResNames) {
        // Adds the delete entry to the caller's list in place, which is what makes it the last
        // cell of the page.
        iconResNames.add(DEL_RES_NAME);
        View view = View.inflate(this, R.layout.layout_grid, null);
        ExpandGridView child = (ExpandGridView) view.findViewById(R.id.gridview);
        final FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this);
        faceGridAdapter.getDataList().addAll(iconResNames);
        child.setAdapter(faceGridAdapter);
        child.setOnItemClickListener(new OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (faceGridAdapter.getDataList() != null) {
                    // 最后一项为删除键
                    if (faceGridAdapter.getDataList().size() - 1 == position) {
                        // On the first page the list has 21 entries, so position 20 is the delete
                        // cell; sending a DEL key event removes the character or emoji span before
                        // the cursor as a hardware backspace would.
                        contentEditTxt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        try {
                        // Finds the drawable by its resource name through reflection on
                        // R.drawable; the field is static, so the argument to getInt is ignored,
                        // and a missing name falls into the catch and inserts nothing.
                        Field field = R.drawable.class.getDeclaredField(faceGridAdapter.getDataList().get(position));
                        int rid = field.getInt(field.getName());
                        // The image covers placeholder text such as "tu3" for position 3, so the
                        // text box shows the icon but getText().toString() still yields the
                        // placeholder characters.
                        SpannableString ss = new SpannableString("tu" + position);
                        // 得到drawable对象，即所要插入的图片
                        Drawable d = getResources().getDrawable(rid);
                        // 设置图片的大小
                        d.setBounds(0, 0, 35, 35);
                        // 用这个drawable对象代替字符串
                        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
                        // 包括0但不包括ss.length()
                        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 将选择的图片追加到EditText中光标所在位置
                        int index = contentEditTxt.getSelectionStart(); // 获取光标所在位置
                        Editable edit_text = contentEditTxt.getEditableText();
                        // getSelectionStart is -1 with no cursor, and a cursor at the end equals
                        // the length; both cases append, and any other position inserts at the
                        // cursor.
                        if (index < 0 || index >= edit_text.length()) {
                            edit_text.append(ss);
                        } else {
                            edit_text.insert(index, ss);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        return view;
    }
    
    /**
     * Both ends are inclusive: 21 to 35 yields 15 names, ee_21 through ee_35.
     */
    private List<String> getFaceIconRes(int startNum, int endNum) {
        List<String> faceIconRes = new ArrayList<>();
        for (int i = startNum; i <= endNum; i++) {
            faceIconRes.add("ee_" + i);
        }
        return faceIconRes;
    }
    
    /**
     * Flags are reset first so a release from an earlier gesture cannot leak into this one;
     * without external storage it shows a toast and returns before the animation, wake lock or
     * timer start.
     */
    final void startVoiceRecord() {
        isCancelVoiceSend = false;
        isVoiceAutoStopped = false;
        if (!CommonUtils.isExitsSdcard()) {
            ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "发送语音需要sdcard支持");
            return;
        }
        // The set loops with a huge repeat count, so it is started only if not already going,
        // which avoids restarting it on each press.
        if (!voiceAnimatorSet.isStarted() && !voiceAnimatorSet.isRunning()) {
            voiceAnimatorSet.start();
        }
        voiceLabelTxtView.setText("手指上滑，取消发送");
        try {
            wakeLock.acquire();
            startVoiceTimer();
       
            // The timer starts before the recorder, so any failure here must undo both, which the
            // catch does.
            voiceRecorder.startRecording(null, userId, getApplicationContext());
        } catch (Exception e) {
        	e.printStackTrace();
            endReleaseVoiceRecord();
            endVoiceTimer();
            ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "录制失败");
        }
    }
    
    /**
     * Shared teardown for onPause, a cancelled send and a failed start: it stops the timer, drops
     * the wake lock if held and discards the recorder's current file.
     */
    private void endReleaseVoiceRecord() {
        endVoiceTimer();
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (voiceRecorder != null) 
        	voiceRecorder.discardRecording();
    }
    
    /**
     * Stops the animation, label, wake lock and timer first, then classifies the recorder's
     * result: a positive length is kept or discarded depending on the cancel flag, -1011 leads to
     * the no-permission toast, and any other value leads to the too-short toast.
     */
    final void stopVoiceRecord() {
        endVoiceTimer();
        if (voiceAnimatorSet.isRunning() || voiceAnimatorSet.isStarted()) {
            voiceAnimatorSet.end();
        }
        voiceLabelTxtView.setText("按住说话");
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        int length = voiceRecorder.stopRecoding();
        if (length > 0) {
            if (isCancelVoiceSend) {
            	// A cancelled send with audio still goes through discardRecording, so no file is
            	// kept.
            	endReleaseVoiceRecord();
            } else {
            	L.v("发送语音========>  " + voiceRecorder.getVoiceFilePath() + "  " + voiceRecorder.getVoiceFileName(userId) + "   " + length);
            }
        } else if (length == -1011) {
        	ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "无录音权限");
        }else{
        	ToastUtil.showCenterForBusiness(IMSingleChatActivity.this, "录音时间太短");
        }
    }
    
    /**
     * Calling endVoiceTimer first cancels any earlier timer and zeroes the counters, so each
     * recording counts from 00:00.
     */
    private void startVoiceTimer() {
        endVoiceTimer();
        voiceTimeTxtView.setText("00:00");
        voiceTimeTxtView.setVisibility(View.VISIBLE);
        voiceTimer = new Timer();
        // The first tick fires after one second and then once per second, on the Timer's own
        // thread.
        voiceTimer.schedule(new TimerTask() {
            
            @Override
            public void run() {
                // Seconds roll into minutes at 60; for example, after 60 ticks the values become 1
                // minute, 0 seconds, which totals 60 and triggers the auto-stop.
                voiceSecond  += 1;
                if (voiceSecond  == 60) {
                	voiceMinute += 1;
                	voiceSecond = 0;
                }

                // The handler ignores the what value and only redraws the time label on the main
                // thread, since views cannot be changed from this thread.
                voiceHandler.sendEmptyMessage(123);
                
                // 达到最长录音时间后在主线程结束录音
                if (voiceMinute * 60 + voiceSecond >= MAX_VOICE_LENGTH) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set before stopping so the finger release that follows
                            // skips stopVoiceRecord.
                            isVoiceAutoStopped = true;
                            stopVoiceRecord();
                        }
                    });
                }
            }
        }, 1000, 1000);
        
    }
    
    /**
     * The same handler is passed to VoiceRecorder, so any message from the recorder also just
     * refreshes the time label.
     */
    private Handler voiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	voiceTimeTxtView.setText(formatTwoNum(voiceMinute) + ":" + formatTwoNum(voiceSecond));
        }
    };
    
    /**
     * Zeroes the counters and cancels the Timer; a cancelled Timer cannot be reused, so the field
     * is cleared for startVoiceTimer to make a new one.
     */
    final void endVoiceTimer() {
    	voiceMinute = 0;
    	voiceSecond = 0;
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
        voiceTimeTxtView.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Pads single digits with a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    final String formatTwoNum(int num) {
        String numStr = Integer.toString(num);
        if (Util.isEmpty(numStr)) {
            numStr = "0";
        }
        if (numStr.length() == 1) {
            numStr = "0" + num;
        }
        return numStr;
    }
    
    /**
     * The four ring views each grow from 1x to 1.6x while fading from 0.8 to 0 alpha, with start
     * delays of 0, 200, 400 and 600 ms, so the rings pulse outward one after another.
     */
    private void initVoiceAnim() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(voiceAnimImgView1, "scaleX", new float[]{1f, 1.6f});
        objectAnimator1.setRepeatCount(Integer.MAX_VALUE);
        // 2 - 1 is 1, the library's RESTART mode, so each ring jumps back to small and faint
        // instead of shrinking back.
        objectAnimator1.setRepeatMode(2 - 1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(voiceAnimImgView1, "scaleY", new float[]{1f, 1.6f});
        objectAnimator2.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator2.setRepeatMode(2 - 1);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(voiceAnimImgView1, "alpha", new float[]{0.8f, 0f});
        objectAnimator3.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator3.setRepeatMode(2 - 1);
        
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(voiceAnimImgView2, "scaleX", new float[]{1f, 1.6f});
        objectAnimator4.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator4.setRepeatMode(2 - 1);
        objectAnimator4.setStartDelay(200);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(voiceAnimImgView2, "scaleY", new float[]{1f, 1.6f});
        objectAnimator5.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator5.setRepeatMode(2 - 1);
        objectAnimator5.setStartDelay(200);
        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(voiceAnimImgView2, "alpha", new float[]{0.8f, 0f});
        objectAnimator6.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator6.setRepeatMode(2 - 1);
        objectAnimator6.setStartDelay(200);
        
        ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(voiceAnimImgView3, "scaleX", new float[]{1f, 1.6f});
        objectAnimator7.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator7.setRepeatMode(2 - 1);
        objectAnimator7.setStartDelay(400);
        ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(voiceAnimImgView3, "scaleY", new float[]{1f, 1.6f});
        objectAnimator8.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator8.setRepeatMode(2 - 1);
        objectAnimator8.setStartDelay(400);
        ObjectAnimator objectAnimator9 = ObjectAnimator.ofFloat(voiceAnimImgView3, "alpha", new float[]{0.8f, 0f});
        objectAnimator9.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator9.setRepeatMode(2 - 1);
        objectAnimator9.setStartDelay(400);
        
        ObjectAnimator objectAnimator10 = ObjectAnimator.ofFloat(voiceAnimImgView4, "scaleX", new float[]{1f, 1.6f});
        objectAnimator10.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator10.setRepeatMode(2 - 1);
        objectAnimator10.setStartDelay(600);
        ObjectAnimator objectAnimator11 = ObjectAnimator.ofFloat(voiceAnimImgView4, "scaleY", new float[]{1f, 1.6f});
        objectAnimator11.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator11.setRepeatMode(2 - 1);
        objectAnimator11.setStartDelay(600);
        ObjectAnimator objectAnimator12 = ObjectAnimator.ofFloat(voiceAnimImgView4, "alpha", new float[]{0.8f, 0f});
        objectAnimator12.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator12.setRepeatMode(2 - 1);
        objectAnimator12.setStartDelay(600);
        
        // playTogether starts all twelve animators at once, and their start delays supply the
        // stagger; stopVoiceRecord ends the whole set with end().
        voiceAnimatorSet = new com.nineoldandroids.animation.AnimatorSet();
        voiceAnimatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5, objectAnimator6, 
                objectAnimator7, objectAnimator8, objectAnimator9, objectAnimator10, objectAnimator11, objectAnimator12);
        voiceAnimatorSet.setInterpolator(new OvershootInterpolator());
        // The set's duration of 1200 ms is passed to every child, and the overshoot interpolator
        // lets each ring briefly grow past 1.6x.
        voiceAnimatorSet.setDuration(600 * 2);
        voiceAnimatorSet.addListener(new VoiceAnimatorListener(this));
    }
    
    /**
     * The default state: text box visible and focused, keyboard hidden, and the emoji, more and
     * voice panels, both keyboard toggles and the arrow hidden.
     */
    private void hiddenBottomAllView() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this);
        faceKeyBoardImgView.setVisibility(View.GONE);
        faceViewPager.setVisibility(View.GONE);
        moreLinLay.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }
    
    @Click
    public void showSelectFaceClick() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this);
        faceKeyBoardImgView.setVisibility(View.VISIBLE);
        faceViewPager.setVisibility(View.VISIBLE);
        moreLinLay.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }
    
    @Click
    public void showMoreClick() {
        if (moreLinLay.getVisibility() == View.VISIBLE) {
            hiddenBottomAllView();
        } else {
            contentEditTxt.setVisibility(View.VISIBLE);
            contentEditTxt.requestFocus();
            InputMethodUtil.hiddenSoftInput(this);
            moreLinLay.setVisibility(View.VISIBLE);
            faceKeyBoardImgView.setVisibility(View.GONE);
            faceViewPager.setVisibility(View.GONE);
            voiceReLay.setVisibility(View.GONE);
            voiceKeyBoardImgView.setVisibility(View.GONE);
            hiddenView.setVisibility(View.GONE);
            imArrowImgView.setVisibility(View.INVISIBLE);
        }
    }
    
    @Click
    public void showKeyBoardClick() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(this);
        faceKeyBoardImgView.setVisibility(View.GONE);
        faceViewPager.setVisibility(View.GONE);
        moreLinLay.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }
    
    @Click
    public void showVoiceClick() {
        contentEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this);
        faceKeyBoardImgView.setVisibility(View.GONE);
        faceViewPager.setVisibility(View.GONE);
        moreLinLay.setVisibility(View.GONE);
        contentEditTxt.setVisibility(View.GONE);
        hiddenView.setVisibility(View.VISIBLE);
        imArrowImgView.setImageResource(R.drawable.arraw_down_green);
        imArrowImgView.setVisibility(View.VISIBLE);
        voiceKeyBoardImgView.setVisibility(View.VISIBLE);
        voiceReLay.setVisibility(View.VISIBLE);
    }
    
    @Click
    public void hiddenVoiceClick() {
        if (voiceReLay.getVisibility() == View.GONE) {
            imArrowImgView.setImageResource(R.drawable.arraw_down_green);
            voiceReLay.setVisibility(View.VISIBLE);
        } else {
            imArrowImgView.setImageResource(R.drawable.arraw_up_green);
            voiceReLay.setVisibility(View.GONE);
        }
    }
    
    @Click
    public void sendMsgClick() {
        sendText(contentEditTxt.getText().toString());
    }

    /**
     * Builds an outgoing record with the current user's wid, the target userId and a millisecond
     * timestamp, and adds it to the end of the adapter list so it shows at the bottom; empty text
     * is accepted as is, and the text box is not cleared here.
     */
    public void sendText(String sendContent) {
        EaseMessageObject messageObject = new EaseMessageObject();
        messageObject.setWid(GlobalHolder.getHolder().getUser().wid);
        messageObject.setType("11");
        messageObject.setIo_type("2");//发出
        messageObject.setStatus("5");//未发出
        messageObject.setUser_id(userId);
        messageObject.setTimestamp(String.valueOf(System.currentTimeMillis()));
        messageObject.setTxt(sendContent);
        chatListAdapter.getDataList().add(messageObject);
        chatListAdapter.notifyDataSetChanged();
    }

}
