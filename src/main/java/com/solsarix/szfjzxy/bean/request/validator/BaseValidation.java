package com.solsarix.szfjzxy.bean.request.validator;

import android.content.Context;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;

import java.util.List;

/**
 * The forms' validation listener: on success it hands over to the form, on failure it shows the
 * message of the first rule that failed.
 */
public class BaseValidation implements Validator.ValidationListener {

    private final Context context;
    private final IBaseValidation validation;

    public BaseValidation(Context context, IBaseValidation validation) {
        this.context = context;
        this.validation = validation;
    }

    @Override
    public void onValidationSucceeded() {
        validation.onBaseValidationSucceeded();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        if (errors != null && !errors.isEmpty()) {
            ToastUtils.toastShortCenterMsg(errors.get(0).getCollatedErrorMessage(context));
        }
    }
}
