/*
 * Describes a page transition as a destination string, segue parameters and two message-tip slots.
 * getTips prefers the primary tip over messageTips. setDestClassName also overwrites dest, so
 * whichever of setDest and setDestClassName runs last decides the destination.
 */
package com.wellatra.library.groups.uikit.model.motion.segue;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageTips;

public class GlobalPageSegue extends BaseObject {
    private String dest = null;
    private BaseSegueParams segue = null;
    private MessageTips tips = null;
    private MessageTips messageTips = null;
   
    private String destClassName = null;
    
    public String getDest() {
        return dest;  
    }
    public void setDest(String dest) {
        this.dest = dest;
    }
    public BaseSegueParams getSegue() {
        return segue;
    }
    public void setSegue(BaseSegueParams segue) {
        this.segue = segue;
    }
    public MessageTips getTips() {
        // Returns tips whenever it is non-null, because a MessageTips never equals the String
        // literal. Only a null tips falls through to messageTips.
        if((tips!=null)&&(!"".equals(tips))){
             return tips;
        }else{
            return messageTips;
        }
        
    }
    public void setTips(MessageTips tips) {
        this.tips = tips;
    }
    public String getDestClassName() {
		return destClassName;
	}

	public void setDestClassName(String destClassName) {
		this.destClassName = destClassName;
		// Keeps dest in step with the class name. For example, setDest("a") then
		// setDestClassName("b") makes getDest() return "b", while the reverse order leaves "a".
		this.dest = this.destClassName;
	}
	public MessageTips getMessageTips() {
		return messageTips;
	}
	public void setMessageTips(MessageTips tips) {
		this.messageTips = tips;
	}
	
    
}
