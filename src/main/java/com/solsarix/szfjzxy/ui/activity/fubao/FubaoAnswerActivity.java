/*
 * Runs a question-and-answer chat screen where a question comes from typed text, a tapped line in
 * the list, a topic passed by the launching screen, or speech dictated while a button is held.
 * Every one of these paths puts the question into mSenderContent and calls askAQuestion.
 * askAQuestion adds a type 1 row and asks the presenter for an answer, and dataRefreshUI adds each
 * reply as a type 2 row. Dictation goes ACTION_DOWN to startAudio, and the recognizer's results
 * are collected by sn in mIatResults. Release, the 60 s timer or silence ends a session, and
 * printResult then sends the text or restarts listening. The visibility of voiceing_layout is the
 * shared state that tells printResult whether the finger is still down.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.Utils;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.adapter.fubao.FubaoAnswerAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoAnswerContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.fubao.FubaoAnswerPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.qd.eldanix.util.QDUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.speech.JsonParser;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.xiao.bottomdialog.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问
 */
public class FubaoAnswerActivity extends AppCompatActivity implements FubaoAnswerContract.View {

    @BindView(R.id.fubao_answer_voiceOpenIv)
    ImageView fubao_answer_voiceOpenIv;
    @BindView(R.id.fubao_answer_senderTv)
    TextView fubao_answer_senderTv;
    @BindView(R.id.fubao_answer_voiceLongPressIv)
    ImageView fubao_answer_voiceLongPressIv;
    @BindView(R.id.voiceing_layout)
    RelativeLayout voiceing_layout;
    @BindView(R.id.voiceing_tv)
    TextView voiceing_tv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;
    @BindView(R.id.fubao_answer_contentEt)
    EditText fubao_answer_contentEt;
    /**
     * Pending question text, read by askAQuestion and getQuestionContent. Each entry point clears
     * it first. Voice clears it on ACTION_DOWN and then appends text from every session restarted
     * during that press.
     */
    private StringBuffer mSenderContent = new StringBuffer();
    private FubaoAnswerPresenter mPresenter;
    private FubaoAnswerAdapter mAdapter;
    private List<FubaoAnswerBean> mList = new ArrayList<>();
    /**
     * Finger Y at ACTION_DOWN; moving more than 50dp above it puts the panel into cancel mode.
     */
    float startY = 0;
    /**
     * Longest recording per press in ms (60 s); after that mThread stops listening and hides the
     * panel.
     */
    private long mIntervalMillis = 60000;
    /**
     * Created in initXunfei from onCreate and cancelled and destroyed in onDestroy.
     */
    private static SpeechRecognizer mIat;// 语音听写对象
    /**
     * Passed to the recognizer in setParam; onResult parses results only when this is "json".
     */
    private String resultType = "json";
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Segments of the current session keyed by their sn value. Insertion order keeps the joined
     * text in arrival order, and a repeated sn overwrites its earlier segment. startAudio clears
     * it.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();// 用HashMap存储听写结果
    private String mEngineType = "cloud";// 引擎类型
    /**
     * Copy of isFinal from the latest onResult, so printResult acts only on a session's last
     * result.
     */
    private boolean mIsLastResult;

    /**
     * Time of the last accepted press. It starts at construction, so a press within 500 ms of
     * opening the screen is also rejected.
     */
    private long mLastTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fubao_answer);
        ButterKnife.bind(this);
        initXunfei();//初始化讯飞监听
        mLoadingDialogManager = new LoadingDialogManager();
        StatusbarUtil.initWhiteStatusBar(this,android.R.color.white);
        mPresenter = new FubaoAnswerPresenter(this);
        mSwipeToLoadLayout.setEnableRefresh(false);
        mSwipeToLoadLayout.setEnableLoadMore(false);

        // Added before the adapter is built, so the greeting is row 0; type 2 is the same reply
        // type dataRefreshUI uses.
        mList.add(new FubaoAnswerBean(2,"欢迎使用智能语音福宝，您有什么问题可以问我！",true));
        mAdapter = new FubaoAnswerAdapter(mList);
        initRecyclerView();
        lineClick();

        // Runs after the adapter, RecyclerView and presenter exist, because askAQuestion uses all
        // three.
        hotTopic();//快捷提问 热门话题

        slideVoice();//滑动语音
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so mThread cannot call stopListening after the recognizer is
        // destroyed.
        Utils.UTIL_HANDLER.removeCallbacks(mThread);
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    private void initXunfei(){
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                LogUtil.d("SpeechRecognizer init() code = " + code);
                if (code != ErrorCode.SUCCESS) {
                    ToastUtils.toastShortCenterMsg("初始化失败，错误码：" + code
                            + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        });
    }

    private void slideVoice() {
        // Threshold in pixels for this screen density, e.g. 150 px at density 3.
        int slide_distance = DensityUtil.dp2px(this, 50);
        fubao_answer_voiceLongPressIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.fubao_answer_voiceLongPressIv) {//长按说话
                    // Returning true for this view keeps MOVE and UP events coming after an
                    // accepted DOWN.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE://移动按下
                            LogUtil.d("监听 执行 move");
                            float y = event.getY();
                            // startY - y is positive when the finger moved up. For example, start
                            // 400 and now 200 with a 150 px threshold gives 200 > 150, so cancel
                            // mode. ACTION_UP later reads this label text to decide.
                            if (startY - y > slide_distance) {
                                voiceing_tv.setText("取消语音？");
                            } else {
                                voiceing_tv.setText("上滑撤销语音");
                            }
                            break;
                        case MotionEvent.ACTION_DOWN://按下时
                            long time = System.currentTimeMillis();
                            // A press under 500 ms after the last accepted one returns false, so
                            // Android sends this gesture's later events elsewhere and recording
                            // never starts.
                            if (Math.abs(time - mLastTime) < 500) {
                                LogUtil.d("监听 请不要如此频繁操作");
                                ToastUtils.toastShortCenterMsg("请不要如此频繁操作");
                                return false;
                            } else {
                                LogUtil.d("监听 执行 down");
                            }
                            // Only accepted presses move mLastTime, so rejected taps don't extend
                            // the lock.
                            mLastTime = time; //按下的时候显示说话

                            mSenderContent.setLength(0);//防止之前的没有传给后台的文字 又加上
                            ToastUtils.cancelShortMsg();//因为防止重复按，多次弹出，先取消上次没有消失的

                            startY = event.getY();
                            voiceing_tv.setText("上滑撤销语音");
                            voiceing_layout.setVisibility(View.VISIBLE);
                            startAudio();//开始说话

                            //开启定时器 时间到了自动关闭
                            Utils.UTIL_HANDLER.removeCallbacks(mThread);
                            Utils.runOnUiThreadDelayed(mThread, mIntervalMillis);
                            break;
                        case MotionEvent.ACTION_UP://松开时
                            LogUtil.d("监听 执行 up");
                            voiceing_layout.setVisibility(View.GONE);
                            // The panel is hidden before stopping, so printResult treats the final
                            // result as a release and sends it instead of restarting.
                            Utils.UTIL_HANDLER.removeCallbacks(mThread);

                            // The label set in ACTION_MOVE chooses the call. cancel drops the
                            // session; stopListening ends recording so audio already captured is
                            // still recognized.
                            if ("取消语音？".equals(voiceing_tv.getText().toString())) {//不发送消息
                                mIat.cancel();
                            } else {
                                mIat.stopListening();
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posted as a delayed task on ACTION_DOWN and removed on ACTION_UP and in onDestroy. When it
     * runs it acts like a release: it stops listening and hides the panel, so printResult sends
     * the final text.
     */
    private Thread mThread = new Thread() {
        @Override
        public void run() {
            super.run();
            LogUtil.d("时间到了");
            mIat.stopListening();//时间到，停止说话
            voiceing_layout.setVisibility(View.GONE);//弹出layout消失
        }
    };

    private void hotTopic() {//快捷提问 热门话题 卷首专栏 查看更多 传递的字符串
        // Null or empty means nothing is asked when the screen opens; otherwise the topic is sent
        // at once as the first question.
        String content = getIntent().getStringExtra("IntentKeyUtil_field_data");
        if (!TextUtils.isEmpty(content)) {
            mSenderContent.setLength(0);//防止之前的没有传给后台的文字 又加上
            mSenderContent.append(content);
            askAQuestion();
        }
    }

    private void lineClick() {
        mAdapter.setLineClick(new FubaoAnswerAdapter.ILineClick() {
            @Override
            public void lineClick(String quetion) {//客戶點擊
                mSenderContent.setLength(0);//防止之前的没有传给后台的文字 又加上
                mSenderContent.append(quetion);
                askAQuestion();
            }
        });
    }

    @Override
    public String getQuestionContent() {
        return mSenderContent.toString();
    }

    @Override
    public void dataRefreshUI(FubaoAnswerResp resp) {
        FubaoAnswerBean answerBean = new FubaoAnswerBean(2);
        answerBean.setFubaoAnswerResp(resp);
        mAdapter.addData(answerBean);
        mRecyView.scrollToPosition(mAdapter.getItemCount() - 1);//假如有数据，更新一下数据,自动滑动到最后一条
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {// 音量值0~30

        }

        @Override
        public void onBeginOfSpeech() {//开始说话
            LogUtil.d("开始说话");
        }

        @Override
        public void onEndOfSpeech() {// 调用此回调表示：语音结束
            LogUtil.d("结束说话");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isFinal) {// 获取听写结果
            LogUtil.d(recognizerResult.getResultString());
            // Stored before parsing because printResult reads mIsLastResult rather than a
            // parameter.
            mIsLastResult = isFinal;
            if (resultType.equals("json")) {
                printResult(recognizerResult);
            } else if (resultType.equals("plain")) {
            }
        }

        @Override
        public void onError(SpeechError error) {// 识别出错
            // Only logs and shows a toast; the panel state and mSenderContent are left unchanged.
            LogUtil.d(error.getPlainDescription(true));
            ToastUtils.toastShortCenterMsg("当前语音使用异常，请使用手动输入！");
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    private void startAudio() {
        // Each session starts with no old segments; text from an earlier session in the same press
        // is already in mSenderContent.
        mIatResults.clear();
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * Joins every stored segment of this session into one text, used once the session's last
     * result arrives. If the panel is still shown (silence ended it while the finger is down), the
     * text is appended and listening restarts. If the panel is hidden (release or timeout), the
     * text is appended and sent, provided it is non-empty.
     */
    private void printResult(RecognizerResult results) {
        // One result carries one segment. It is stored under its sn so the full text can be
        // rebuilt; if the JSON fails to parse, sn stays null and the segment goes under the null
        // key.
        String text = JsonParser.parseIatResult(results.getResultString());

        LogUtil.d("监听 text===" + text);
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        // Rebuilds the whole session text on every result, e.g. "hello" under sn 1 and "world"
        // under sn 2 join to "helloworld".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
            LogUtil.d("监听 key===" + key + "  , value ==" + mIatResults.get(key));
        }
        LogUtil.d("监听 结果===" + resultBuffer.toString());
        // While the panel shows, isListening means more results are coming. Only a final result
        // after listening stopped (silence) appends and restarts, so one press can span several
        // sessions.
        if (voiceing_layout.getVisibility() == View.VISIBLE) {//还在录音 不发送
            if (mIat.isListening()) {
                LogUtil.d("还在监听种");
            } else if (mIsLastResult) {//监听
                LogUtil.d("不在监听种");
                mSenderContent.append(resultBuffer.toString());
                startAudio();
            }
        } else if (mIsLastResult) {//按下到松开就是一句话，不然，判断是否有足够的话，是否发送
            mSenderContent.append(resultBuffer.toString());

            //说话是否达标 不说就不发送
            if (mSenderContent.length() > 0) {
                askAQuestion();
            } else {
                LogUtil.d("长度为0");
            }
        }
    }

    /**
     * Called by startAudio for every session; PARAMS null clears earlier settings before each one
     * is applied again.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        LogUtil.e("last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recording is saved as wav under the external storage root, which needs
        // WRITE_EXTERNAL_STORAGE.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void openVoicePanel() {
        // 判断是否有这些权限 READ_PHONE_STATE,RECORD_AUDIO,WRITE_EXTERNAL_STORAGE
        boolean isShowDeniedDialog = true;
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Checks three permissions. If any is missing, the request flow switches the panel only
        // from its grant callback; if all are granted, the panel switches here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                isShowDeniedDialog = false;
                openVoicePanelPermission();
                break;
            }
        }
        if (isShowDeniedDialog) {
            changeVoicePanel();
        }
    }

    @SuppressLint("CheckResult")
    private void openVoicePanelPermission() {
        // Before Android 6.0, permissions are granted at install, so the panel switches directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(FubaoAnswerActivity.this);
            // requestEachCombined emits one combined result for all four permissions, including
            // READ_EXTERNAL_STORAGE, which openVoicePanel does not check. granted holds only when
            // all are granted; the rationale case means a denied one can still be asked again.
            rxPermission.requestEachCombined(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(permission -> {
                if (permission.granted) {//同意后的回调
                    changeVoicePanel();
                } else if (permission.shouldShowRequestPermissionRationale) {//拒绝后的回调(只提示一次)
                    ToastUtils.toastShortCenterMsg("电话、麦克风、存储权限被拒绝！请在重新点击允许");
                } else {//也已经拒绝所有继续（一直拒绝 不弹出对话框）
                    ToastUtils.toastShortCenterMsg("电话、麦克风、存储权限被始终拒绝！请在设置中允许后尝试");
                }
            });
        } else {
            changeVoicePanel();
        }
    }

    /**
     * 切换语音面板
     */
    private void changeVoicePanel() {
        // Visibility of the hold-to-talk button is the mode state: visible means voice mode, so
        // this switches to keyboard mode, and the else branch does the reverse.
        if (fubao_answer_voiceLongPressIv.getVisibility() == View.VISIBLE) {//键盘
            fubao_answer_voiceOpenIv.setImageResource(R.drawable.yuyinlshuru);
            fubao_answer_contentEt.setVisibility(View.VISIBLE);
            fubao_answer_senderTv.setVisibility(View.VISIBLE);
            fubao_answer_voiceLongPressIv.setVisibility(View.GONE);
        } else {//语音
            fubao_answer_voiceOpenIv.setImageResource(R.drawable.jianpanqiehuan);
            fubao_answer_contentEt.setVisibility(View.GONE);
            fubao_answer_senderTv.setVisibility(View.GONE);
            fubao_answer_voiceLongPressIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fubao_answer_voiceOpenIv, R.id.fubao_answer_senderTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fubao_answer_voiceOpenIv://语音点击
                openVoicePanel();
                break;
            case R.id.fubao_answer_senderTv://发送点击
                // Blank or whitespace-only input is rejected. The trimmed text replaces the
                // buffer, and the field is cleared only after askAQuestion has used it.
                if (TextUtils.isEmpty(fubao_answer_contentEt.getText().toString().trim())) {
                    ToastUtils.toastShortCenterMsg("请填写提问内容");
                    return;
                }
                QDUtil.closeKeybord(fubao_answer_contentEt, FubaoAnswerActivity.this);//收起输入键盘
                mSenderContent.setLength(0);//防止之前的没有传给后台的文字 又加上
                mSenderContent.append(fubao_answer_contentEt.getText().toString().trim());
                askAQuestion();
                fubao_answer_contentEt.setText("");
                break;
        }
    }

    private void askAQuestion() {
        // A type 1 row carries the question text, unlike the type 2 rows for replies.
        mAdapter.addData(new FubaoAnswerBean(1,mSenderContent.toString()));

        mRecyView.scrollToPosition(mAdapter.getItemCount() - 1);//假如有数据，更新一下数据,自动滑动到最后一条

        // The request takes no argument; the text is available through getQuestionContent.
        mPresenter.getAnswerList();//请求一个提问
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyView.setLayoutManager(layoutManager);
        mRecyView.setAdapter(mAdapter);
        // With only the greeting present, this scrolls to index 0.
        mRecyView.scrollToPosition(mAdapter.getItemCount() - 1);
    }
}
