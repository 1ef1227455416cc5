/*
 * Fetches company and department data from the server and hands the result to a stored callback.
 * getCompanyInfo() and getDeptInfo() each save their callback and send a request; process() routes
 * code 201 commands to the callback set by getCompanyInfo() and code 202 commands to the one set
 * by getDeptInfo(), then clears that slot.
 */
package com.eldanix.base.manager;

import android.content.Context;

import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestGOI;
import com.eldanix.base.command.request.QDRequestGOM;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.command.response.QDResponseGOI;
import com.eldanix.base.command.response.QDResponseGOM;

/**
 * Each query has its own callback slot. A second call of the same query before the reply
 * replaces the first callback.
 */
public class QDOrgManager extends QDBaseManager {

    private QDResultCallBack callBack;
    private QDResultCallBack deptCallBack;

    public QDOrgManager(Context context) {
        super(null, context);
    }

    public void getCompanyInfo(String companyId, QDResultCallBack callBack) {
        this.callBack = callBack;
        sendRequest(new QDRequestGOM(companyId));
    }

    public void getDeptInfo(String deptId, QDResultCallBack callBack) {
        this.deptCallBack = callBack;
        sendRequest(new QDRequestGOI(deptId));
    }

    @Override
    public boolean process(QDBaseCommand command) {
        if (command instanceof QDResponse) {
            QDResponse cmd = (QDResponse) command;
            short code = cmd.getCmdCode();

            // A reply with no waiting callback returns early; success passes the parsed relation
            // list, and failure passes the first parameter.
            if (code == 201) {
                if (callBack == null)
                    return false;

                if (cmd.isCollect()) {
                    QDResponseGOM com = new QDResponseGOM(cmd);
                    callBack.onSuccess(com.getRelationList());
                } else {
                    callBack.onError(cmd.getParam(0));
                }
                // Cleared after use, so a later stray reply finds no callback.
                callBack = null;
            } else if (code == 202) {
                if (deptCallBack == null)
                    return false;

                if (cmd.isCollect()) {
                    QDResponseGOI goi = new QDResponseGOI(cmd);
                    deptCallBack.onSuccess(goi.getRelationList());
                } else {
                    deptCallBack.onError(cmd.getParam(0));
                }
                deptCallBack = null;
            }
        } else if (command instanceof QDRequest) {
            QDRequest cmd = (QDRequest) command;
            short code = cmd.getCmdCode();
            if (code == 201) {
                if (callBack != null)
                    callBack.onError("7");
                callBack = null;
            } else if (code == 202) {
                if (deptCallBack != null)
                    deptCallBack.onError("7");
                deptCallBack = null;
            }
        }
        // Every branch ends here with false, including the replies handled above.
        return false;
    }
}
