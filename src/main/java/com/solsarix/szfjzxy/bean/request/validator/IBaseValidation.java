package com.solsarix.szfjzxy.bean.request.validator;

/**
 * Told when every rule of a form passed.
 */
public interface IBaseValidation {
    void onBaseValidationSucceeded();
}
