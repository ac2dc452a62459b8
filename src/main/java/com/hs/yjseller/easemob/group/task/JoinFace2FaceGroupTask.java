/*
 * Runs two synchronous server calls in order, with single-element arrays as holders handed to the
 * handlers and read after each call. The join fills resps or error, and only a join with no error
 * text and a response goes on to fetch the group by the ids in that response. The save handler of
 * the fetch is given both the group holder and the join response.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.JoinFaceToFaceGroupResp;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.ImucGroupActionRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 加入面对面群: joins the face-to-face group on the server, then fetches the group and stores it; the MSG carries it. */
public class JoinFace2FaceGroupTask extends ITask {

    private String f2fUserId;

    public JoinFace2FaceGroupTask(int flag, String f2fUserId, String faceNum) {
        super(flag);
        this.f2fUserId = f2fUserId;
    }

    @Override
    public MSG doTask() {
        JoinFaceToFaceGroupResp[] resps = new JoinFaceToFaceGroupResp[1];
        String[] error = new String[1];
        ImucGroupActionRestUsage.joinFace2FaceGroupSync(context, f2fUserId,
                new JoinFace2FaceGroupHandler(this, null, JoinFaceToFaceGroupResp.class, resps, error).setCallIM(true));
        // An error text takes priority over a missing response for the failure message; either one
        // stops the task before the group fetch.
        if (!Util.isEmpty(error[0]) || resps[0] == null) {
            return new MSG(false, Util.isEmpty(error[0]) ? "加入失败" : error[0]);
        }
        ChatGroup[] groups = new ChatGroup[1];
        EasemobRestUsage.getGroupSync(context, resps[0].getGroupId(), resps[0].getEsmobId(), false,
                new JoinFace2FaceGroupSaveHandler(this, null, ChatGroup.class, groups, resps).setCallIM(true));
        // An empty group holder after the fetch fails with the generic text, even though the join
        // call itself went through.
        if (groups[0] == null) {
            return new MSG(false, "加入失败");
        }
        return new MSG(true, groups[0]);
    }
}
