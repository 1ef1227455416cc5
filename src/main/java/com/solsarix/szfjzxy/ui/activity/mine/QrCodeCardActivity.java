/*
 * Shows the current user's name, a circular avatar and a QR code built from the stored auth-code
 * user id. onCreate binds the views, sets the name, loads the avatar with Glide and then starts QR
 * generation. The QR image is built on a new thread and is set on the main thread.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.qd.teamwork.qrcode.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class QrCodeCardActivity extends AppCompatActivity {

    @BindView(R.id.headIv)
    ImageView headIv;

    @BindView(R.id.qrcodeIv)
    ImageView qrcodeIv;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_card);
        ButterKnife.bind(this);
        nameTv.setText(GlobalVariable.getUserInfoPsnName());
        fillHeaderImg();
        delayShow();
    }

    public void fillHeaderImg() {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();

        // Loading is skipped when there is no user info or no photo URL, and the layout's own
        // image then remains. The error drawable covers a URL that fails to load.
        if( userInfoResp != null && !TextUtils.isEmpty( userInfoResp.getUserPhoto()) )
        {
            try
            {
                RequestOptions mRequestOption = RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.base_head_icon);
                Glide.with( this ).load( userInfoResp.getUserPhoto() ).apply( mRequestOption ).into( headIv );
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void delayShow()
    {
        // Without an id there is nothing to encode, so the QR view is left unchanged.
        if(TextUtils.isEmpty(GlobalVariable.getAuthcodeUserPsId()))
        {
            return;
        }

        Observable.create(new ObservableOnSubscribe<String>()
        {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception
            {
                emitter.onNext(GlobalVariable.getAuthcodeUserPsId());
                emitter.onComplete();
            }
        }).observeOn(Schedulers.newThread()).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String content) throws Exception
            {
                return QRCodeUtils.generateImage(content, 400, 400, null);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                qrcodeIv.setImageBitmap(bitmap);
            }
        });
    }
}
