/*
 * Carries the server's reply to a customer-service lookup: the agents found (supply and
 * cusService), the agent status, IM login data, contact phones, queue hint text, active sessions
 * and chat records. Callers mostly read it through the boolean is-methods, which decode the string
 * codes in resultType, tag and flag by exact string match. Some codes belong to several methods,
 * so the states overlap; resultType "2" makes isHasCusServiceAndAbsent,
 * isHasCusServiceOrAbsentOrNotWorking and isMDCusNotWorking all true. A null or unknown code makes
 * every code-based method false.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CusServiceResponse extends BaseEntities {
    
    private String resultId;

    private String resultType;

    private CustomerService supply;

    private CustomerService cusService;

    /**
     * 客服状态
     */
    private CusServiceStatus status;
    private String imucId;
    private String imucPassword;
    private String account;
    private String platformMobile;
    private String tag;
    private String flag;
    private List<String> phones; // 联系方式

    private String waitHintTxt;
    /**
     * Primitive int, so an absent value reads as 0, unlike the nullable Integer scence in
     * CusServiceParam.
     */
    private int scence;
    
    /**
     * 会话聊天记录
     */
    private List<IMPictureInfo> sourceData;

    public List<IMPictureInfo> getSourceData() {
        return sourceData;
    }

    public void setSourceData(List<IMPictureInfo> sourceData) {
        this.sourceData = sourceData;
    }

    public int getScence() {
        return scence;
    }

    public void setScence(int scence) {
        this.scence = scence;
    }

    public String getPlatformMobile() {
        return platformMobile;
    }

    public void setPlatformMobile(String platformMobile) {
        this.platformMobile = platformMobile;
    }

    public String getWaitHintTxt() {
        return waitHintTxt;
    }

    public void setWaitHintTxt(String waitHintTxt) {
        this.waitHintTxt = waitHintTxt;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
    
    public String getServiceSessionId() {
        return serviceSessionId;
    }

    public void setServiceSessionId(String serviceSessionId) {
        this.serviceSessionId = serviceSessionId;
    }

    private String serviceSessionId;
    
    private List<CusServiceActiveSessions> activeSessions;
    
    
    public List<CusServiceActiveSessions> getActiveSessions() {
        return activeSessions;
    }

    public void setActiveSessions(List<CusServiceActiveSessions> activeSessions) {
        this.activeSessions = activeSessions;
    }

    public String getImucId() {
        return imucId;
    }

    public void setImucId(String imucId) {
        this.imucId = imucId;
    }

    public String getImucPassword() {
        return imucPassword;
    }

    public void setImucPassword(String imucPassword) {
        this.imucPassword = imucPassword;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public CustomerService getSupply() {
        return supply;
    }

    public void setSupply(CustomerService supply) {
        this.supply = supply;
    }

    public CustomerService getCusService() {
        return cusService;
    }

    public void setCusService(CustomerService cusService) {
        this.cusService = cusService;
    }

    public CusServiceStatus getStatus() {
        return status;
    }

    public void setStatus(CusServiceStatus status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * 是否有客服
     *
     * @return
     */
    public boolean isHasCusService() {
        // Putting the constant first makes equals return false for a null resultType instead of
        // throwing.
        return "0".equals(resultType);
    }

    /**
     * 是否有客服但是客服无空闲
     *
     * @return
     */
    public boolean isHasCusServiceAndBusy() {
        return "1".equals(resultType);
    }

    /**
     * 是否有客服但是客服忙或者缺席
     *
     * @return
     */
    public boolean isHasCusServiceAndAbsent() {
        // Covers codes "1" and "2"; isMDCusNotWorking tests exactly the same two codes, so the two
        // methods always agree.
        return "1".equals(resultType) || "2".equals(resultType);
    }

    /**
     * 是否忙或者缺席或者不在班
     *
     * @return
     */
    public boolean isHasCusServiceOrAbsentOrNotWorking() {
        // Widens the busy-or-absent set with code "5"; for resultType "5" this is the only method
        // that returns true.
        return "1".equals(resultType) || "2".equals(resultType) || "5".equals(resultType);
    }

    /**
     * 是否没有客服
     *
     * @return
     */
    public boolean isNoCusService() {
        // Code "3" is matched by no other method, so when it holds, every other resultType check
        // is false.
        return "3".equals(resultType);
    }

    /**
     * 是否在转接中
     *
     * @return
     */
    public boolean isTransfering() {
        return "4".equals(resultType);
    }

    /**
     * 是否是新会话
     *
     * @return
     */
    public boolean isNewSession() {
        // Reads tag, not resultType, so it can be true together with any of the resultType states.
        return "2".equals(tag);
    }
    
    /**
     * 是否是商家，是离线或者不在班
     *
     * @return
     */
    public boolean isMDCusNotWorking() {
        return "1".equals(resultType) || "2".equals(resultType);
    }
    
    /**
     * 是否显示商家客服的欢迎语
     *
     * @return
     */
    public boolean isShowMDCusMent() {
        // Code "6" is tested only here.
        return "6".equals(resultType);
    }
    
    public boolean isShowLineQueueTipMsg() {
        // Reads flag; only the exact string "1" turns the queue tip on, while null or any other
        // value turns it off.
        return "1".equals(flag);
    }

    public boolean isOfficialCusService() {
        // Delegates to the supply agent and returns false when supply is null; cusService is not
        // consulted.
        return supply != null ? supply.isOfficialCusService() : false;
    }
}
