/*
 * Read-only sign-in records: a HelpAction and a list of SigninInfo entries. HelpAction is used
 * unqualified with no import, so it resolves within this package.
 */
package com.wellatra.library.net.bean.model.Vo.Hermes;

import com.wellatra.library.net.bean.model.Business.Hermes.SigninInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class SignRecordsVo extends BaseObject {
    private HelpAction helpAction;
    private List<SigninInfo> signinTaskInfos;

    public HelpAction getHelpAction() {
        return helpAction;
    }

    public List<SigninInfo> getSigninTaskInfos() {
        return signinTaskInfos;
    }
}
