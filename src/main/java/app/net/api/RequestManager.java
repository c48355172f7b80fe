/*
 * Turns each screen-level call into one ApiService call. It picks the Authorization header and
 * packs the arguments into a query or form map, a request bean, a multipart file part or a JSON
 * body. It returns the Retrofit Observable unsubscribed, so nothing is sent until a caller such as
 * AttendancePresenter subscribes. Every method reads the token afresh through headers() or
 * appHeaders(), so a login that stores a new token takes effect on the next call. Several public
 * methods are aliases that delegate to another. Some method names do not match the ApiService call
 * they make, so read the call itself.
 */
package app.net.api;

import com.google.gson.Gson;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.*;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static facade over {@link ApiService}. Paths from the host root ("/...") go to the new back end
 * with the "new_token" from the first login step; paths relative to the base URL go with "token".
 */
public class RequestManager {

    /**
     * Fetches the service from RetrofitClient on every call, so this class keeps no reference of
     * its own.
     */
    private static ApiService api() {
        return RetrofitClient.getApiService();
    }

    /**
     * Used by most methods below. Switching a method between this and appHeaders() changes which
     * stored token it sends.
     */
    private static Map<String, String> headers() {
        return bearer("new_token");
    }

    /**
     * Used by the advert, free-project, blacklist, wage-confirmation, some bank, message, shop and
     * lottery calls.
     */
    private static Map<String, String> appHeaders() {
        return bearer("token");
    }

    private static Map<String, String> bearer(String tokenKey) {
        // A new map on each call, so no caller can alter another's headers.
        Map<String, String> headers = new HashMap<>();
        // The token is read from the cache on every request and never held here.
        headers.put("Authorization", "Bearer " + MyApplication.getInstance().getCacheHelper().get(tokenKey, ""));
        return headers;
    }

    /** Key, value, key, value...; null values are left out (Retrofit rejects them in query maps). */
    private static Map<String, Object> map(Object... keyValues) {
        // LinkedHashMap keeps the fields in argument order. For example, map("state", 1,
        // "keyword", null) yields {state=1}, so an optional parameter passed as null is simply not
        // sent.
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments must come in pairs with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Ints and booleans arrive boxed and are never null, so they are always sent. Lists
            // and beans are stored as single object values.
            if (keyValues[i + 1] != null) map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static RequestBody part(File file) {
        // Builds one form part named "file" with the file's own name. The type is octet-stream
        // whatever the file holds. The file is read only when the body is written, so it must
        // still exist when the Observable is subscribed.
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
    }

    private static PageBean page(int current, int size, String keyword) {
        // Paging bean for the shop and message calls; keyword is null for every caller except
        // getGoodsList.
        PageBean bean = new PageBean();
        bean.current = current;
        bean.size = size;
        bean.keyword = keyword;
        return bean;
    }

    // account and login
    public static Observable<TokenResponse> loginWorkmate(String account, String password) {
        // An empty header map: no Authorization is sent, because login is what obtains the token.
        return api().requestAccessToken(new HashMap<>(), map("username", account, "password", password, "grant_type", "password"));
    }
    public static Observable<TokenResponse> loginByPassword(String account, String password) {
        // Same fields as loginWorkmate, but sent through requestAccessTokenByForm. A null account
        // or password is dropped from the map rather than sent.
        return api().requestAccessTokenByForm(new HashMap<>(), map("username", account, "password", password, "grant_type", "password"));
    }
    /**
     * The phone goes as a plain argument, not through map, so a null phone is not filtered here.
     */
    public static Observable<SignUpCodeResponse> getSignUpCode(String phone) { return api().getSignUpCode(headers(), phone); }
    // registers the user (LoginActivity's register tab)
    public static Observable<BaseResponse> resetPassword(String phone, String code, String password) {
        // Goes to registerUser with the map order phone, code, password. registerByPhone below
        // takes password before code from its callers.
        return api().registerUser(headers(), map("phone", phone, "code", code, "password", password));
    }
    public static Observable<ForgetPasswordCodeResponse> getForgetPasswordCode(String phone) { return api().getPasswordResetCode(headers(), phone); }
    // resets a forgotten password
    public static Observable<IntResponse> registerByPhone(String phone, String password, String code) {
        // Goes to resetUserPassword; callers pass password, then code.
        return api().resetUserPassword(headers(), map("phone", phone, "password", password, "code", code));
    }
    public static Observable<IntResponse> changePassword(String oldPassword, String newPassword, String userUid) {
        // userUid is sent along with both passwords; a null userUid is left out.
        return api().changePassword(headers(), map("oldPassword", oldPassword, "newPassword", newPassword, "userUid", userUid));
    }
    /**
     * Calls checkPhoneCanChange; the reply carries a String in data.
     */
    public static Observable<BaseResponse<String>> getSalaryStatus(String phone) { return api().checkPhoneCanChange(headers(), phone); }
    public static Observable<BaseResponse<Object>> changePhone(String phone, String oldPhone, String code) {
        // Sends phone, oldPhone and code as one map; a null in any of them drops that key.
        return api().changePhoneAccount(headers(), map("phone", phone, "oldPhone", oldPhone, "code", code));
    }
    // sends the verify code for closing the account
    public static Observable<BaseResponse<String>> getServiceText() { return api().getCloseAccountStatus(headers()); }
    public static Observable<BaseResponse> removeAccount(String account, String code, String userUid) {
        // Sent as a bean body rather than a map, so null fields go to the serializer instead of
        // being dropped.
        RemoveAccountBean bean = new RemoveAccountBean();
        bean.account = account;
        bean.code = code;
        bean.userUid = userUid;
        return api().closeAccount(headers(), bean);
    }
    /**
     * The only call with no header map at all, and its reply is a bare String rather than a
     * response bean.
     */
    public static Observable<String> verifyIdentity(String userUid) { return api().getUserLoginIndex(map("userUid", userUid)); }
    /**
     * Used by AttendancePresenter.loadAttendance, which reads authType from the data.
     */
    public static Observable<UserInfoResponse> getUserInfo() { return api().getWorkerUserInfo(headers()); }

    // real name, face and photos
    public static Observable<AuthenticateStateResponse> getAuthenticateStateById(String userUid) { return api().getWorkerAuthState(headers(), userUid); }
    public static Observable<AuthenticateStateResponse> getAuthenticateState(String userUid) { return getAuthenticateStateById(userUid); }
    public static Observable<AuthenticateCheckResponse> submitAuthenticate(AuthenticateBean bean) { return api().autoCheckAuthenticate(headers(), bean); }
    public static Observable<AuthenticateCheckResponse> checkAuthenticate(AuthenticateBean bean) { return api().updateAuthTypeAuto(headers(), bean); }
    /**
     * addRealNameAuth and submitAuthenticate both reach autoCheckAuthenticate. updateRealNameAuth
     * and checkAuthenticate both reach updateAuthTypeAuto.
     */
    public static Observable<AuthenticateCheckResponse> addRealNameAuth(AuthenticateBean bean) { return submitAuthenticate(bean); }
    public static Observable<AuthenticateCheckResponse> updateRealNameAuth(AuthenticateBean bean) { return checkAuthenticate(bean); }
    // checks that a base64 photo holds a usable face
    public static Observable<BaseResponse<Object>> submitTextContent(String image) {
        // Gson wraps the image in a JSON object, which is sent as a UTF-8 JSON body. A null image
        // gives the body {} because map drops it.
        return api().checkFace(headers(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map("image", image))));
    }
    /**
     * userUid travels as its own argument while the image goes in the map.
     */
    public static Observable<FaceCompareResponse> compareFaceImage(String userUid, String image) { return api().matchUserFace(headers(), userUid, map("image", image)); }
    public static Observable<BaseResponse> submitWorkerImage(String avatarUrl, String userUid) {
        // Only the URL string and userUid are sent; no file goes with this call.
        return api().uploadWorkerFaceImage(headers(), map("avatarUrl", avatarUrl, "userUid", userUid));
    }
    // sets the avatar URL
    public static Observable<BooleanResponse> withdrawBlackRecord(String imageUrl) { return api().updateSocialImage(headers(), imageUrl); }
    /**
     * uploadFace and ftpUpload delegate here.
     */
    public static Observable<FtpUploadResponse> uploadFile(File file) { return api().uploadFile(headers(), part(file)); }
    public static Observable<FtpUploadResponse> uploadFace(File file) { return uploadFile(file); }
    public static Observable<FtpUploadResponse> ftpUpload(File file, String companyCode, String workerId) { return uploadFile(file); }
    /**
     * Goes to uploadToBucket instead of uploadFile; the variant below adds a path argument.
     */
    public static Observable<FtpUploadResponse> uploadHeadImage(File file) { return api().uploadToBucket(headers(), part(file)); }
    public static Observable<FtpUploadResponse> uploadHeadImageWithPath(File file, String path) { return api().uploadFileToBucket(headers(), part(file), path); }

    // attendance and projects
    public static Observable<SingleFaceCompareResponse> compareFaceSignIn(SignParamBean bean) { return api().matchFace(headers(), bean); }
    /**
     * Single-worker and team face matching take the same SignParamBean and differ only in the
     * endpoint.
     */
    public static Observable<CompareGroupFaceResponse> compareGroupFace(SignParamBean bean) { return api().matchFaceByTeam(headers(), bean); }
    // checks a group sign-in before the group face compare
    public static Observable<OtherProjectSignInGroupResponse> submitOtherSignInGroup(String imgUrl, String projectJid, String teamJid) {
        // A null imgUrl, projectJid or teamJid is left out of the request.
        return api().checkAttendByTeam(headers(), map("imgUrl", imgUrl, "projectJid", projectJid, "teamJid", teamJid));
    }
    public static Observable<CheckInRecordingResponse> getCheckInRecording(String projectJid, String workerJid, String date) {
        // date is sent as given; no format is applied here.
        return api().listHistoryCheckIns(headers(), map("projectJid", projectJid, "workerJid", workerJid, "date", date));
    }
    public static Observable<BaseResponse> addAttendanceRecord(String projectJid, String workerJid, String attendDate, String inTime, String outTime, String remark) {
        // All six values go as one map; a null remark or time is left out of the request.
        return api().applyMakeUp(headers(), map("projectJid", projectJid, "workerJid", workerJid, "attendDate", attendDate, "inTime", inTime, "outTime", outTime, "remark", remark));
    }
    public static Observable<MakeUpMessageResponse> getMakeUpMessage(String projectJid, String workerJid, String attendDate) {
        return api().getMakeUpDetail(headers(), map("projectJid", projectJid, "workerJid", workerJid, "attendDate", attendDate));
    }
    public static Observable<MakeUpTimeListResponse> getMakeUpTimeList(String projectJid, String workerJid, String date, int current, int size) {
        // current and size are boxed ints and so always sent, while a null date is dropped.
        return api().listMakeUpRecords(headers(), map("projectJid", projectJid, "workerJid", workerJid, "date", date, "current", current, "size", size));
    }
    public static Observable<AttendanceCalendarResponse> getAttendanceCalendar(String yearMonth, String userUid, String projectJid) {
        // Feeds AttendancePresenter.loadCalendar, which passes its userId as userUid here.
        return api().getAttendCalendar(headers(), map("yearMonth", yearMonth, "userUid", userUid, "projectJid", projectJid));
    }
    public static Observable<AttendanceGroupResponse> getAttendanceGroup(String month, String projectJid, String teamJid) {
        // The month goes under the key "month" here, but under "yearMonth" in
        // getAttendanceCalendar.
        return api().listTeamLeaderAttendRecords(headers(), map("month", month, "projectJid", projectJid, "teamJid", teamJid));
    }
    public static Observable<AttendInElcResponse> getAttendInElc(String projectJid) { return api().getAttendInElc(headers(), projectJid); }
    public static Observable<ElcFenceDataResponse> getElcFenceData(String projectJid) { return api().listElcFenceData(headers(), projectJid); }
    public static Observable<AttendSpotListResponse> getAttendSpotList(String projectJid) { return api().listAttendSpots(headers(), projectJid); }
    public static Observable<ProjectWorkerResponse> getProjectWorkers(String projectJid) { return api().getProjectWorkerDetail(headers(), projectJid); }
    /**
     * type is sent unchanged; AttendancePresenter.loadVirtualPositioningList is one caller.
     */
    public static Observable<VirtualPositioningBlackListResponse> getVirtualBlackList(String type) { return api().listBlackByType(headers(), type); }
    public static Observable<BooleanResponse> uploadTrack(UploadTrackBean bean) { return api().uploadWorkerLocus(headers(), bean); }
    /**
     * Uses the "token" header, unlike the other attendance calls here.
     */
    public static Observable<AdvListResponse> getAdvList() { return api().getAdvertisements(appHeaders()); }
    /**
     * AttendancePresenter.loadCurrentProject treats code 0 with a projectJid in data as a selected
     * project.
     */
    public static Observable<CurrentProjectResponse> getSelectedProject() { return api().getSelectedProjectInfo(headers()); }
    /**
     * listAttendRecords gets projectJid then workerJid. AttendancePresenter.loadAttendState takes
     * userId first and swaps the two when it calls here.
     */
    public static Observable<AttendStateResponse> getAttendState(String projectJid, String workerJid) { return api().listAttendRecords(headers(), projectJid, workerJid); }
    /**
     * Called by AttendancePresenter.signIn; its data list is what signOutOtherProjects sends back.
     */
    public static Observable<OtherProjectSignInResponse> checkAttend(String projectJid, String workerJid) { return api().checkAttend(headers(), projectJid, workerJid); }
    /**
     * Sends the list from checkAttend back as the body of autoReceiveAttend; the reply's data is a
     * Boolean.
     */
    public static Observable<BaseResponse<Boolean>> signOutOtherProjects(List<OtherProjectSignInResponse.DataBean> list) { return api().autoReceiveAttend(headers(), list); }
    public static Observable<SignPageInsListResponse> getSignPageIns() { return api().listSignPageSnapshots(headers()); }
    public static Observable<WorkerListResponse> getWorkerList(String projectJid, String teamJid, int current, int size) {
        // A null teamJid is dropped from the map, while paging is always sent.
        return api().listWorkers(headers(), map("projectJid", projectJid, "teamJid", teamJid, "current", current, "size", size));
    }
    public static Observable<WorkTeamResponse> getWorkTeams(String projectJid, int current, int size) {
        return api().listWorkTeams(headers(), map("projectJid", projectJid, "current", current, "size", size));
    }
    public static Observable<WorkTeamDetailResponse> getWorkTeamDetail(String jid) { return api().getWorkTeamDetail(headers(), jid); }
    public static Observable<MyTeamResponse> getMyTeam(int current, int size) { return api().listMyTeam(headers(), map("current", current, "size", size)); }
    /**
     * The dictionary type is fixed to "work_type"; no caller can pick another.
     */
    public static Observable<DictTypeResponse> getOccupyTypes() { return api().getDictItemsByType(headers(), "work_type"); }
    public static Observable<BooleanResponse> joinProject(JoinProjectBean bean) { return api().applyProject(headers(), bean); }
    /**
     * AttendancePresenter.searchProjectByCode shows the data on code 0 and the msg otherwise.
     */
    public static Observable<ProjectCodeSearchResponse> searchProjectCode(String code) { return api().getProjectByCode(headers(), code); }
    public static Observable<NewProjectListResponse> getNewProjectList(int state, String keyword) {
        // state is always sent. A null keyword is dropped, so the call can list without a search
        // term.
        return api().listProjectsByCondition(headers(), map("state", state, "keyword", keyword));
    }
    // makes the project the selected one
    public static Observable<BooleanResponse> updateProjectName(String projectJid, String projectName) {
        return api().selectProject(headers(), map("projectJid", projectJid, "projectName", projectName));
    }
    public static Observable<BaseResponse<String>> createPersonalProject(CreatePersonalProjectBean bean) { return api().insertOwnProject(headers(), bean); }
    /**
     * createPersonalProject goes with the "new_token" header and createFreeProject with "token".
     * Their beans and endpoints differ too.
     */
    public static Observable<BaseResponse> createFreeProject(FreeProjectBean bean) { return api().addOwnApply(appHeaders(), bean); }
    public static Observable<RegionResponse> getRegionListByApi() { return api().getRegionTree(headers()); }
    /**
     * getRegionListByApi and getRegions reach different trees, getRegionTree and getAreaCityTree.
     */
    public static Observable<RegionResponse> getRegions() { return api().getAreaCityTree(headers()); }
    public static Observable<AddressResponse> getAddressList(String parentCode, boolean appendIgnoreItem, boolean unused) {
        // appendIgnoreItem is boxed and always sent; parentCode is dropped when null.
        return api().listRegionsByCode(headers(), map("parentCode", parentCode, "appendIgnoreItem", appendIgnoreItem));
    }

    // complaints and blacklist
    public static Observable<ComplaintInfoResponse> getComplaintInfo() { return api().getComplaintWorkerInfo(headers()); }
    /**
     * Same response type as getComplaintInfo, but scoped to one project by its jid.
     */
    public static Observable<ComplaintInfoResponse> getComplaintInfoByJid(String projectJid) { return api().getProjectWorkerComplaintInfo(headers(), projectJid); }
    public static Observable<BaseResponse> addComplaint(AddComplaintBean bean) { return api().saveComplaint(headers(), bean); }
    /**
     * submitRights goes to saveUnresolvedComplaint and addComplaint to saveComplaint; both send
     * their bean unchanged.
     */
    public static Observable<BaseResponse> submitRights(RightsBean bean) { return api().saveUnresolvedComplaint(headers(), bean); }
    public static Observable<ComplaintListResponse> getComplaintList(int current, int size, int status) {
        // Paging and status go in a bean body rather than the query map used by most list calls.
        ComplaintListBean bean = new ComplaintListBean();
        bean.current = current;
        bean.size = size;
        bean.status = status;
        return api().listComplaints(headers(), bean);
    }
    public static Observable<ComplaintDetailResponse> getComplaintDetail(String jid) { return api().getComplaintDetail(headers(), jid); }
    public static Observable<BaseResponse<Object>> replyComplaint(String complaintJid, String desc, boolean solved) {
        // solved is boxed and always sent; a null desc is dropped.
        return api().saveComplaintResult(headers(), map("complaintJid", complaintJid, "desc", desc, "solved", solved));
    }
    public static Observable<BaseResponse<Integer>> getPendingCount() { return api().countComplaintMessages(headers()); }
    public static Observable<WorkerComplaintProjectResponse> getWorkerComplaintProjects(int current, int size) {
        return api().listComplaintProjects(headers(), map("current", current, "size", size));
    }
    /**
     * All the blacklist calls use the "token" header.
     */
    public static Observable<BlackListResponse> getBlackList(int current, int size) { return api().listUserBlacklist(appHeaders(), map("current", current, "size", size)); }
    public static Observable<BlackDetailResponse> getBlackDetail(String blackId) { return api().getBlackDetail(appHeaders(), blackId); }
    public static Observable<BlackAppealResultResponse> getBlackAppealResult(String blackId, int current, int size) {
        return api().listBlackAppeals(appHeaders(), map("blackId", blackId, "current", current, "size", size));
    }
    public static Observable<BaseResponse<Boolean>> submitBlackAppeal(String blackId, String content, List<OssUploadBean> files) {
        // The file list is stored in the map as one value under fileList; a null list drops the
        // key.
        return api().appealBlack(appHeaders(), map("blackId", blackId, "content", content, "fileList", files));
    }

    // wages and bank cards
    public static Observable<IntResponse> getIntCount() { return api().countSalaryConfirm(appHeaders()); }
    /**
     * The wage-confirmation calls use the "token" header, while the temporary-salary and many
     * bank-card calls below use "new_token". Keep that split when adding calls.
     */
    public static Observable<SalaryDetailResponse> getSalaryDetailList(int current, int size) { return api().listSalaryConfirm(appHeaders(), map("current", current, "size", size)); }
    /**
     * Answers with the same SingleFaceCompareResponse type as compareFaceSignIn.
     */
    public static Observable<SingleFaceCompareResponse> checkSalaryFace(CheckSalaryBean bean) { return api().confirmSalaryByFace(appHeaders(), bean); }
    public static Observable<SalaryNotConfirmDetailResponse> getSalaryNotConfirmDetail(String salaryId) { return api().getSalaryNotConfirmDetail(appHeaders(), salaryId); }
    public static Observable<SalaryNotConfirmListResponse> getSalaryNotConfirmList(int current, int size, String projectJid, String month) {
        // A null projectJid or month is dropped from the query.
        return api().listTemporarySalaryData(appHeaders(), map("current", current, "size", size, "projectJid", projectJid, "month", month));
    }
    public static Observable<SalaryPayrollListResponse> getSalaryPayrollList(int current, int size) {
        return api().getAllProjectSalaryDetail(appHeaders(), map("current", current, "size", size));
    }
    public static Observable<WageSettlementListResponse> getWageSettlementList(int current, int size, String projectJid) {
        return api().listWageSettlementByProjectWorker(appHeaders(), map("current", current, "size", size, "projectJid", projectJid));
    }
    // complaint about a salary record
    public static Observable<BooleanResponse> submitComplaint(String content, String salaryId) {
        return api().submitSalaryComplain(appHeaders(), map("content", content, "salaryId", salaryId));
    }
    public static Observable<TemporarySalaryListResponse> getTemporarySalaryList(int type, int current, int size) {
        // type is boxed and always sent, along with the paging values.
        return api().listTemporarySalaries(headers(), map("type", type, "current", current, "size", size));
    }
    public static Observable<TemporarySalaryDetailResponse> getTemporarySalaryDetail(String jid) { return api().getTemporarySalaryDetail(headers(), jid); }
    public static Observable<BaseResponse<Object>> addTemporarySalary(AddTemporarySalaryBean bean) { return api().saveTemporarySalary(headers(), bean); }
    public static Observable<TemporarySalaryProjectResponse> getTemporarySalaryProjects(String projectJid, String keyword, int current, int size) {
        // A null projectJid or keyword drops that key, while paging is always sent.
        return api().getTemporarySalaryProject(headers(), map("projectJid", projectJid, "keyword", keyword, "current", current, "size", size));
    }
    /**
     * Counts cards with the "token" header, while listing them below uses "new_token".
     */
    public static Observable<BankCardCountResponse> getBankCardCount() { return api().countBankCards(appHeaders()); }
    public static Observable<BankCardListResponse> getBankCardList(int current, int size, String specialBankCode) {
        // A null specialBankCode is dropped from the map.
        return api().listBankCards(headers(), map("current", current, "size", size, "specialBankCode", specialBankCode));
    }
    public static Observable<ProjectBindBankCardListResponse> getBindBankCards(int current, int size, String projectType) {
        return api().listProjectBindCards(headers(), map("current", current, "size", size, "projectType", projectType));
    }
    public static Observable<BaseResponse<Boolean>> addBankCard(AddBankCardBean bean) { return api().addAppBankCard(headers(), bean); }
    /**
     * addBankCard and saveBankCard send the same bean type to different endpoints, addAppBankCard
     * and updateBankCardInfo.
     */
    public static Observable<BaseResponse<Object>> saveBankCard(AddBankCardBean bean) { return api().updateBankCardInfo(headers(), bean); }
    // deletes the card
    public static Observable<BaseResponse<Boolean>> checkFlag(String jid) { return api().deleteBankCard(headers(), jid); }
    public static Observable<BaseResponse<Object>> bindBankCard(ProjectBindBankCardBean bean) { return api().bindProjectCard(headers(), bean); }
    /**
     * Sends only bindProjectJid to unbindProjectCard; no card data go with it.
     */
    public static Observable<BaseResponse<Object>> removeBankCard(String bindProjectJid) { return api().unbindProjectCard(headers(), bindProjectJid); }
    // the account-opening page
    public static Observable<BaseResponse<String>> getPaymentStatus() { return api().openIcbcAccount(headers()); }
    public static Observable<BankListResponse> getBankList() { return api().listBanks(appHeaders()); }
    public static Observable<BankCardBindProjectListResponse> getBankCardBindProjects(String bankJid) { return api().listBankCardBindProjects(appHeaders(), bankJid); }
    public static Observable<BooleanResponse> bindProjectsToBank(String bankJid, List<String> projectJids) {
        // The project id list is stored whole as the projectJids value.
        return api().bindProject(appHeaders(), map("bankJid", bankJid, "projectJids", projectJids));
    }

    // posts ("Ins")
    public static Observable<InsListResponse> getShotList(int current, int size, boolean showMine, String shotTagId) {
        // showMine is boxed and always sent. A null shotTagId is dropped, so no tag filter goes
        // out.
        return api().listSnapshots(headers(), map("current", current, "size", size, "showMine", showMine, "shotTagId", shotTagId));
    }
    public static Observable<PersonalInsResponse> getPersonalIns(String userId, int current, int size) {
        // Sends paging plus userId; a null userId is dropped.
        return api().getUserHomepage(headers(), map("userId", userId, "current", current, "size", size));
    }
    public static Observable<InsCommentResponse> getInsComments(String shotSid, int current, int size) {
        return api().listInsComments(headers(), map("shotSid", shotSid, "current", current, "size", size));
    }
    public static Observable<InsDetailResponse> getInsDetail(String shotSid) { return api().getInsDetail(headers(), shotSid); }
    public static Observable<InsLikeListResponse> getInsLikeList(String shotSid) { return api().listInsLikes(headers(), shotSid); }
    // like toggle, delete, comment, comment delete and report of a post
    public static Observable<BaseResponse<Object>> updateStatus(String shotSid) { return api().likeSnapshot(headers(), shotSid); }
    public static Observable<BaseResponse<Object>> cancelOrder(String shotSid) { return api().deleteSnapshot(headers(), shotSid); }
    /**
     * The comment text goes as its own argument, not in a map, so null is not filtered here.
     */
    public static Observable<BaseResponse<Object>> updateRecordStatus(String shotSid, String comment) { return api().commentSnapshot(headers(), shotSid, comment); }
    /**
     * Reaches deleteSnapComment with a comment's sid, not a post's.
     */
    public static Observable<BaseResponse<String>> getStringInfo(String snapCommentSid) { return api().deleteSnapComment(headers(), snapCommentSid); }
    /**
     * reportType is sent as given; getInsReport fetches the report options.
     */
    public static Observable<BaseResponse<Object>> submitComplaintReply(String shotSid, String reportType) { return api().reportSnapshot(headers(), shotSid, reportType); }
    public static Observable<BaseResponse<Object>> replyInsComment(ReplyInsCommentBean bean) { return api().replyInsComment(headers(), bean); }
    public static Observable<InsReportResponse> getInsReport() { return api().getReportOptions(headers()); }
    public static Observable<InsTagsResponse> getInsTags() { return api().listInsTags(headers()); }
    public static Observable<InsTagsNumResponse> getInsTagsNum() { return api().getInsTagCount(headers()); }
    public static Observable<InsUserResponse> getInsUser() { return api().getInsUserInfo(headers()); }
    public static Observable<BaseResponse<Object>> publishIns(PublishInsBean bean) { return api().publishSnapshot(headers(), bean); }
    public static Observable<CreateInsUserResponse> createInsUser(String nickName) { return api().insertInsUser(headers(), nickName); }
    public static Observable<InsNotReadMessageCountResponse> getInsUnreadCount() { return api().getNoReadMessageCount(headers()); }
    /**
     * getInsNotReadMessageCount, getSalesSignProjectList and setResumeOpen are plain aliases of
     * the method just above each.
     */
    public static Observable<InsNotReadMessageCountResponse> getInsNotReadMessageCount() { return getInsUnreadCount(); }
    public static Observable<InsNotReadMessageResponse> getNoReadInsMessages(String likeUserUid) { return api().getNoReadInsMessages(headers(), likeUserUid); }
    public static Observable<SalesSignProjectListResponse> getSalesSignProjects() { return api().listSalesSignProjects(headers()); }
    public static Observable<SalesSignProjectListResponse> getSalesSignProjectList() { return getSalesSignProjects(); }
    public static Observable<BaseResponse<Object>> submitSalesAttend(SalesAttendBean bean) { return api().signBusinessSnapshot(headers(), bean); }
    public static Observable<SalesAttendanceListResponse> getSalesAttendanceList(int current, int size) {
        // Paging is the only input; no user id is sent.
        return api().listMySalesSigns(headers(), map("current", current, "size", size));
    }

    // find work and résumé
    public static Observable<WorkDetailResponse> getWorkDetail(String recruitId) { return api().getRecruitRecordDetail(headers(), recruitId); }
    public static Observable<BaseResponse> applyRecruit(String recruitId) { return api().applyRecruit(headers(), recruitId); }
    public static Observable<BaseResponse> deleteResume(String recruitId) { return applyRecruit(recruitId); }
    public static Observable<BooleanResponse> saveResume(ResumeBean bean) { return api().updateMyResume(headers(), bean); }
    /**
     * submitResume is an alias of saveResume; both call updateMyResume.
     */
    public static Observable<BooleanResponse> submitResume(ResumeBean bean) { return saveResume(bean); }
    public static Observable<MyResumeResponse> getMyResume() { return api().getMyResume(headers()); }
    public static Observable<ResumeStateResponse> getResumeState() { return api().getResumeState(headers()); }
    /**
     * The open flag is sent as a plain boolean argument.
     */
    public static Observable<StringResponse> getStringFlag(boolean open) { return api().openResume(headers(), open); }
    public static Observable<StringResponse> setResumeOpen(boolean open) { return getStringFlag(open); }
    public static Observable<ResumeWorkTypeResponse> getResumeWorkTypes() { return api().listResumeWorkTypes(headers()); }
    public static Observable<SalaryListResponse> getSalaryListAll() { return api().listSalaryScopes(headers()); }
    /**
     * The filter bean goes as the body unchanged.
     */
    public static Observable<RecruitListResponse> getRecruitList(ResumeListBean bean) { return api().listRecruits(headers(), bean); }
    // same paging keys as ResumeListBean
    public static Observable<MyApplyWorkListResponse> getMyApplyWorkList(int pageNum, int pageSize) {
        // This call pages with pageNum and pageSize, while most others use current and size.
        return api().listMyRecruitRecords(headers(), map("pageNum", pageNum, "pageSize", pageSize));
    }
    public static Observable<BooleanResponse> deleteApply(String jid) { return api().deleteRecruitRecord(headers(), jid); }

    // news, messages, shop and games
    public static Observable<RecommendArticleListResponse> getRecommendArticles(int current, int size) {
        return api().listRecommendArticles(headers(), map("current", current, "size", size));
    }
    /**
     * listMessages receives size first and current second, so keep that order if either signature
     * changes.
     */
    public static Observable<MessageResponse> getMessageList(int current, int size) { return api().listMessages(headers(), size, current); }
    // marks a message read
    public static Observable<BaseResponse> unbindProject(String umSid) { return api().markMessageRead(headers(), umSid); }
    /**
     * Same MessageResponse type as getMessageList, but from getGoldMessages with a PageBean body
     * and the "token" header.
     */
    public static Observable<MessageResponse> getMessageListPaged(int current, int size) { return api().getGoldMessages(appHeaders(), page(current, size, null)); }
    public static Observable<BaseResponse<GoldRecordResponse>> getGoldRecords(int current, int size) { return api().listGoldRecords(appHeaders(), page(current, size, null)); }
    public static Observable<BaseResponse<TradeMsgResponse>> getTradeMessages(int current, int size) { return api().getProductMessages(appHeaders(), page(current, size, null)); }
    public static Observable<BaseResponse<DrawerMsgResponse>> getGoldCoinDrawerMsg() { return api().getNewGoldMessage(appHeaders()); }
    public static Observable<BaseResponse<DrawerMsgResponse>> getTradeDrawerMsg() { return api().getNewProductMessage(appHeaders()); }
    public static Observable<BaseResponse> clearMessage() { return api().clearMessages(appHeaders()); }
    /**
     * Calls getMessageCount; the count comes back as an Integer in data.
     */
    public static Observable<BaseResponse<Integer>> getWorkerCount() { return api().getMessageCount(appHeaders()); }
    public static Observable<FairyListResponse> getFairyList() { return api().listFairies(appHeaders()); }
    /**
     * The only PageBean caller that passes a keyword.
     */
    public static Observable<GoodsListResponse> getGoodsList(int current, int size, String keyword) { return api().listProducts(appHeaders(), page(current, size, keyword)); }
    public static Observable<GoodsDescResponse> getGoodsDescription(String productId) { return api().getProductDetail(appHeaders(), productId); }
    /**
     * type is always sent; a null productId is dropped.
     */
    public static Observable<GoodsPicResponse> getGoodsPics(int type, String productId) { return api().getProductPictures(appHeaders(), map("type", type, "productId", productId)); }
    // search history: clear and list
    public static Observable<BaseResponse> clearSession() { return api().clearSelectHistory(appHeaders()); }
    /**
     * Calls listSelectHistory; the strings come back as a list in data.
     */
    public static Observable<BaseResponse<List<String>>> getInsPublishTypes() { return api().listSelectHistory(appHeaders()); }
    public static Observable<OrderListResponse> getOrderList(int current, int size, int status) {
        // Paging and status go in an OrderListBean body, built like ComplaintListBean above.
        OrderListBean bean = new OrderListBean();
        bean.current = current;
        bean.size = size;
        bean.status = status;
        return api().listOrders(appHeaders(), bean);
    }
    // confirm receipt and refund of an order
    public static Observable<BaseResponse> deleteRecord(String orderId) { return api().confirmOrderReceipt(appHeaders(), orderId); }
    public static Observable<BaseResponse> deleteDraftIns(String orderId) { return api().refundOrder(appHeaders(), orderId); }
    public static Observable<BaseResponse<ReceiveAddrBean>> getReceiveAddress() { return api().getReceiveAddress(appHeaders()); }
    /**
     * The address bean is both read and written through the "token" header.
     */
    public static Observable<BaseResponse> saveReceiveAddress(ReceiveAddrBean bean) { return api().setReceiveAddress(appHeaders(), bean); }
    public static Observable<OrderResponse> generateOrderCode(OrderBean bean) { return api().generateOrderCode(appHeaders(), bean); }
    public static Observable<BaseResponse<String>> addPayOrder(PayBean bean) { return api().addPayOrder(appHeaders(), bean); }
    public static Observable<BaseResponse<RecommendGoodsResponse>> getRecommendGoods() { return api().getRandomProductDetail(appHeaders()); }
    public static Observable<UnlockImagesResponse> getUnlockImages(int type) { return api().getUnlockImages(appHeaders(), type); }
    /**
     * Sends the UnlockImageBean to updateUnlockGoldNum; the reply carries a String in data.
     */
    public static Observable<BaseResponse<String>> unlockImage(UnlockImageBean bean) { return api().updateUnlockGoldNum(appHeaders(), bean); }
    /**
     * Calls drawLottery. The list form below calls listLotteryAwards with the same element type.
     */
    public static Observable<BaseResponse<LotterSettingResponse>> getLotterySetting() { return api().drawLottery(appHeaders()); }
    public static Observable<BaseResponse<List<LotterSettingResponse>>> getLotterySettingList() { return api().listLotteryAwards(appHeaders()); }
}
