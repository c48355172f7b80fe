/*
 * Declares the Retrofit HTTP contract through which the app talks to its backend services: each
 * abstract method maps one endpoint's verb, path and parameters, and Retrofit builds the
 * implementation at runtime. Every call returns an RxJava Observable that sends the request only
 * when subscribed and emits the response decoded into one of the entity types by the configured
 * converters. Nearly every method takes a header map built by the caller, so whatever headers the
 * backend needs are assembled outside this interface and passed in on each call. Data reaches the
 * server as path segments, query strings, form fields or serialized bodies, depending on each
 * parameter's annotation. The interface keeps no state, so callers enforce any order needed
 * between calls.
 */
package app.net.api;

import app.network.converter.QualifiedBody;

import com.solravio.jtg.mggz.entity.AddBankCardBean;
import com.solravio.jtg.mggz.entity.AddComplaintBean;
import com.solravio.jtg.mggz.entity.AddTemporarySalaryBean;
import com.solravio.jtg.mggz.entity.AddressResponse;
import com.solravio.jtg.mggz.entity.AdvListResponse;
import com.solravio.jtg.mggz.entity.AttendInElcResponse;
import com.solravio.jtg.mggz.entity.AttendSpotListResponse;
import com.solravio.jtg.mggz.entity.AttendStateResponse;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.entity.AttendanceGroupResponse;
import com.solravio.jtg.mggz.entity.AuthenticateBean;
import com.solravio.jtg.mggz.entity.AuthenticateCheckResponse;
import com.solravio.jtg.mggz.entity.AuthenticateStateResponse;
import com.solravio.jtg.mggz.entity.BankCardBindProjectListResponse;
import com.solravio.jtg.mggz.entity.BankCardCountResponse;
import com.solravio.jtg.mggz.entity.BankCardListResponse;
import com.solravio.jtg.mggz.entity.BankListResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.BlackAppealResultResponse;
import com.solravio.jtg.mggz.entity.BlackDetailResponse;
import com.solravio.jtg.mggz.entity.BlackListResponse;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.CheckInRecordingResponse;
import com.solravio.jtg.mggz.entity.CheckSalaryBean;
import com.solravio.jtg.mggz.entity.ChooseProjectResponse;
import com.solravio.jtg.mggz.entity.CompareGroupFaceResponse;
import com.solravio.jtg.mggz.entity.ComplaintDetailResponse;
import com.solravio.jtg.mggz.entity.ComplaintInfoResponse;
import com.solravio.jtg.mggz.entity.ComplaintListBean;
import com.solravio.jtg.mggz.entity.ComplaintListResponse;
import com.solravio.jtg.mggz.entity.CreateInsUserResponse;
import com.solravio.jtg.mggz.entity.CreatePersonalProjectBean;
import com.solravio.jtg.mggz.entity.CurrentProjectResponse;
import com.solravio.jtg.mggz.entity.DictTypeResponse;
import com.solravio.jtg.mggz.entity.DrawerMsgResponse;
import com.solravio.jtg.mggz.entity.ElcFenceDataResponse;
import com.solravio.jtg.mggz.entity.FaceCompareResponse;
import com.solravio.jtg.mggz.entity.FairyListResponse;
import com.solravio.jtg.mggz.entity.ForgetPasswordCodeResponse;
import com.solravio.jtg.mggz.entity.FreeProjectBean;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.mggz.entity.GoldRecordResponse;
import com.solravio.jtg.mggz.entity.GoodsDescResponse;
import com.solravio.jtg.mggz.entity.GoodsListResponse;
import com.solravio.jtg.mggz.entity.GoodsPicResponse;
import com.solravio.jtg.mggz.entity.InsCommentResponse;
import com.solravio.jtg.mggz.entity.InsDetailResponse;
import com.solravio.jtg.mggz.entity.InsLikeListResponse;
import com.solravio.jtg.mggz.entity.InsListResponse;
import com.solravio.jtg.mggz.entity.InsNotReadMessageCountResponse;
import com.solravio.jtg.mggz.entity.InsNotReadMessageResponse;
import com.solravio.jtg.mggz.entity.InsReportResponse;
import com.solravio.jtg.mggz.entity.InsTagsNumResponse;
import com.solravio.jtg.mggz.entity.InsTagsResponse;
import com.solravio.jtg.mggz.entity.InsUserResponse;
import com.solravio.jtg.mggz.entity.IntResponse;
import com.solravio.jtg.mggz.entity.InverseGeocodingResponse;
import com.solravio.jtg.mggz.entity.JoinProjectBean;
import com.solravio.jtg.mggz.entity.LotterSettingResponse;
import com.solravio.jtg.mggz.entity.MakeUpMessageResponse;
import com.solravio.jtg.mggz.entity.MakeUpTimeListResponse;
import com.solravio.jtg.mggz.entity.MessageResponse;
import com.solravio.jtg.mggz.entity.MyApplyWorkListResponse;
import com.solravio.jtg.mggz.entity.MyResumeResponse;
import com.solravio.jtg.mggz.entity.MyTeamResponse;
import com.solravio.jtg.mggz.entity.NewProjectListResponse;
import com.solravio.jtg.mggz.entity.NoticeResponse;
import com.solravio.jtg.mggz.entity.OrderBean;
import com.solravio.jtg.mggz.entity.OrderListBean;
import com.solravio.jtg.mggz.entity.OrderListResponse;
import com.solravio.jtg.mggz.entity.OrderResponse;
import com.solravio.jtg.mggz.entity.OtherProjectSignInGroupResponse;
import com.solravio.jtg.mggz.entity.OtherProjectSignInResponse;
import com.solravio.jtg.mggz.entity.PageBean;
import com.solravio.jtg.mggz.entity.PayBean;
import com.solravio.jtg.mggz.entity.PersonalInsResponse;
import com.solravio.jtg.mggz.entity.ProjectBindBankCardBean;
import com.solravio.jtg.mggz.entity.ProjectBindBankCardListResponse;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.mggz.entity.ProjectListResponse;
import com.solravio.jtg.mggz.entity.ProjectWorkerResponse;
import com.solravio.jtg.mggz.entity.PublishInsBean;
import com.solravio.jtg.mggz.entity.ReceiveAddrBean;
import com.solravio.jtg.mggz.entity.RecommendArticleListResponse;
import com.solravio.jtg.mggz.entity.RecommendGoodsResponse;
import com.solravio.jtg.mggz.entity.RecruitListResponse;
import com.solravio.jtg.mggz.entity.RegionResponse;
import com.solravio.jtg.mggz.entity.RemoveAccountBean;
import com.solravio.jtg.mggz.entity.ReplyInsCommentBean;
import com.solravio.jtg.mggz.entity.ResumeBean;
import com.solravio.jtg.mggz.entity.ResumeListBean;
import com.solravio.jtg.mggz.entity.ResumeStateResponse;
import com.solravio.jtg.mggz.entity.ResumeWorkTypeResponse;
import com.solravio.jtg.mggz.entity.RightsBean;
import com.solravio.jtg.mggz.entity.SalaryDetailResponse;
import com.solravio.jtg.mggz.entity.SalaryListResponse;
import com.solravio.jtg.mggz.entity.SalaryNotConfirmDetailResponse;
import com.solravio.jtg.mggz.entity.SalaryNotConfirmListResponse;
import com.solravio.jtg.mggz.entity.SalaryPayrollListResponse;
import com.solravio.jtg.mggz.entity.SalesAttendBean;
import com.solravio.jtg.mggz.entity.SalesAttendanceListResponse;
import com.solravio.jtg.mggz.entity.SalesSignProjectListResponse;
import com.solravio.jtg.mggz.entity.SignPageInsListResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;
import com.solravio.jtg.mggz.entity.SignUpCodeResponse;
import com.solravio.jtg.mggz.entity.SingleFaceCompareRequestBean;
import com.solravio.jtg.mggz.entity.SingleFaceCompareResponse;
import com.solravio.jtg.mggz.entity.StringResponse;
import com.solravio.jtg.mggz.entity.TemporarySalaryDetailResponse;
import com.solravio.jtg.mggz.entity.TemporarySalaryListResponse;
import com.solravio.jtg.mggz.entity.TemporarySalaryProjectResponse;
import com.solravio.jtg.mggz.entity.TokenResponse;
import com.solravio.jtg.mggz.entity.TradeMsgResponse;
import com.solravio.jtg.mggz.entity.UnlockImageBean;
import com.solravio.jtg.mggz.entity.UnlockImagesResponse;
import com.solravio.jtg.mggz.entity.UploadTrackBean;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;
import com.solravio.jtg.mggz.entity.WageSettlementListResponse;
import com.solravio.jtg.mggz.entity.WorkDetailResponse;
import com.solravio.jtg.mggz.entity.WorkTeamDetailResponse;
import com.solravio.jtg.mggz.entity.WorkTeamResponse;
import com.solravio.jtg.mggz.entity.WorkerCheckResponse;
import com.solravio.jtg.mggz.entity.WorkerComplaintProjectResponse;
import com.solravio.jtg.mggz.entity.WorkerListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Retrofit.create supplies the implementation, and each returned Observable is cold, so every
 * subscription sends a fresh HTTP request, including one made by a retry operator. A relative path
 * that starts with a slash replaces the base URL's path, while a path without one is appended to
 * it. With a base path of /gateway/, "wk/bankcardbind" resolves to /gateway/wk/bankcardbind, but
 * "/wk/app/bindCard/listBankCard" resolves to /wk/app/bindCard/listBankCard. Both styles appear
 * here, so moving an endpoint between them changes its target whenever the base URL has a path.
 */
public interface ApiService {

    // 列表查询 - 推荐文章列表
    @FormUrlEncoded
    @POST("/api/article/recommend/list")
    Observable<RecommendArticleListResponse> listRecommendArticles(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> orderList);

    // 广告图片
    @POST("mallapp/mmAdvertisement/getAdvertisementImg")
    Observable<AdvListResponse> getAdvertisements(@HeaderMap Map<String, String> header);

    // 获取令牌
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    Observable<TokenResponse> requestAccessToken(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> fieldMap);

    // 刷新令牌
    @POST("/auth/oauth/token")
    Observable<TokenResponse> refreshToken(
            @HeaderMap Map<String, String> header,
            @Query("refresh_token") String refreshToken,
            @Query("scope") String scope,
            @Query("grant_type") String grantType);

    // 登录 - 验证码登录
    @POST("/auth/mobile/token/sms")
    Observable<TokenResponse> loginBySms(
            @HeaderMap Map<String, String> header,
            @Query("mobile") String mobile,
            @Query("code") String code,
            @Query("grant_type") String grantType);

    // 上传文件到指定路径
    @POST("/admin/sys-file/upload/bucket")
    Observable<FtpUploadResponse> uploadFileToBucket(
            @HeaderMap Map<String, String> header,
            @Body RequestBody requestBody,
            @Query("path") String path);

    // 上传文件
    @POST("/admin/sys-file/upload/bucket")
    Observable<FtpUploadResponse> uploadToBucket(
            @HeaderMap Map<String, String> header,
            @Body RequestBody requestBody);

    // 用户注册
    @POST("/admin/user/userReg")
    Observable<BaseResponse> registerUser(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    // 上传文件
    @POST("/admin/sys-file/upload")
    Observable<FtpUploadResponse> uploadFile(
            @HeaderMap Map<String, String> header,
            @Body RequestBody requestBody);

    @QualifiedBody
    @GET("api/user/login/index")
    Observable<String> getUserLoginIndex(@QueryMap Map<String, Object> params);

    /**
     * A GET carries no body, so every paging value and filter criterion must be a key in map, and
     * each one is written into the query string.
     */
    @GET("/zg/recruit/gy/record/page")
    Observable<MyApplyWorkListResponse> listMyRecruitRecords(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> map
    );

    /**
     * The recruitId is URL-encoded into the path, so a "/" inside it is sent as %2F rather than
     * starting a new path segment; a null id makes Retrofit throw before any request is sent.
     */
    @GET("/zg/recruit/gy/record/{recruitId}")
    Observable<WorkDetailResponse> getRecruitRecordDetail(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId
    );

    /**
     * Uses the DELETE verb with the identifier only in the path, so no body is sent, and the
     * BooleanResponse reports the server's result.
     */
    @DELETE("/zg/recruit/gy/record/delete/{recruitId}")
    Observable<BooleanResponse> deleteRecruitRecord(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId
    );

    /**
     * Takes nothing but headers, so the response depends only on those headers and the state on
     * the server.
     */
    @GET("/zg/salaryscope/list")
    Observable<SalaryListResponse> listSalaryScopes(
            @HeaderMap Map<String, String> header);

    /**
     * The application is expressed entirely by the POST verb and the recruitId path segment; no
     * body or query string goes with it.
     */
    @POST("/zg/recruit/gy/apply/{recruitId}")
    Observable<BaseResponse> applyRecruit(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId);

    /**
     * Although it returns a listing, this is a POST, so the ResumeListBean filter travels as a
     * serialized body rather than in the query string as it does for listMyRecruitRecords.
     */
    @POST("/zg/recruit/gy/page")
    Observable<RecruitListResponse> listRecruits(
            @HeaderMap Map<String, String> header,
            @Body ResumeListBean body);

    /**
     * Reads a resume by its Jid, which is URL-encoded into the path; by contrast, getMyResume
     * sends no identifier at all.
     */
    @GET("/zg/resume/gy/my/{Jid}")
    Observable<SalaryListResponse> getResumeByJid(
            @HeaderMap Map<String, String> header,
            @Path(value = "Jid") String jid);

    /**
     * Shares its path with getMyResume and differs only in verb: the PUT sends the serialized
     * ResumeBean, and Retrofit throws if that body is null.
     */
    @PUT("/zg/resume/gy/my")
    Observable<BooleanResponse> updateMyResume(
            @HeaderMap Map<String, String> header,
            @Body ResumeBean body);

    /**
     * Header-only GET with no parameters, so repeated calls send identical requests.
     */
    @GET("/zg/ty/zw/list")
    Observable<ResumeWorkTypeResponse> listResumeWorkTypes(
            @HeaderMap Map<String, String> header);

    /**
     * Sends no identifier, so the server can tell whose resume to return only from the headers or
     * its own session.
     */
    @GET("/zg/resume/gy/my")
    Observable<MyResumeResponse> getMyResume(
            @HeaderMap Map<String, String> header);

    /**
     * Header-only GET in the same resume path family as getMyResume, returning the resume's state
     * rather than the whole record.
     */
    @GET("/zg/resume/gy/state")
    Observable<ResumeStateResponse> getResumeState(
            @HeaderMap Map<String, String> header);

    /**
     * The primitive boolean is written as on=true or on=false, so it is never left out; the reply
     * is typed StringResponse, not BooleanResponse.
     */
    @POST("/zg/resume/gy/open")
    Observable<StringResponse> openResume(
            @HeaderMap Map<String, String> header,
            @Query("on") boolean open);

    /**
     * The nickname travels as a query parameter and is percent-encoded as UTF-8, so non-ASCII
     * names lengthen the URL; a null nickName drops the parameter entirely.
     */
    @POST("/workmateapp/snapshot/user/insert")
    Observable<CreateInsUserResponse> insertInsUser(
            @HeaderMap Map<String, String> header,
            @Query("nickName") String nickName
    );

    /**
     * Header-only GET under the snapshot tag path, returning the tag counts, while listInsTags
     * returns the tags themselves.
     */
    @GET("/workmateapp/snapshot/tag/num")
    Observable<InsTagsNumResponse> getInsTagCount(
            @HeaderMap Map<String, String> header
    );

    /**
     * Header-only GET of the snapshot user profile; insertInsUser posts to the same user path
     * family.
     */
    @GET("/workmateapp/snapshot/user/info")
    Observable<InsUserResponse> getInsUserInfo(
            @HeaderMap Map<String, String> header
    );

    /**
     * Header-only GET of the tag list; getInsTagCount gives the matching numbers.
     */
    @GET("/workmateapp/snapshot/tag")
    Observable<InsTagsResponse> listInsTags(
            @HeaderMap Map<String, String> header
    );

    /**
     * Paging and filters go into the serialized map body; because the body is a Map, keys and
     * value types are not checked at compile time, and a misspelled key reaches the server
     * unchanged.
     */
    @POST("/workmateapp/snapshot/list")
    Observable<InsListResponse> listSnapshots(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The snapshot id goes in the query string of an otherwise empty POST; the Object payload type
     * leaves any data field without a specific class.
     */
    @POST("/workmateapp/snapshot/delete")
    Observable<BaseResponse<Object>> deleteSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Same shape as deleteSnapshot: an empty POST that identifies the snapshot by shotSid in the
     * query string.
     */
    @POST("/workmateapp/snapshot/like")
    Observable<BaseResponse<Object>> likeSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Both the id and the comment text go in the query string, so the text is percent-encoded (a
     * space becomes %20) and a long comment lengthens the URL; a null comment is left out rather
     * than sent empty.
     */
    @POST("/workmateapp/snapshot/comment")
    Observable<BaseResponse<Object>> commentSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid,
            @Query("comment") String comment);

    /**
     * Fetches one snapshot; the same shotSid identifies it to likeSnapshot, commentSnapshot and
     * deleteSnapshot.
     */
    @GET("/workmateapp/snapshot/detail")
    Observable<InsDetailResponse> getInsDetail(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Reads the users who liked one snapshot through a POST that has only a shotSid query
     * parameter and an empty body.
     */
    @POST("/workmateapp/snapshot/like/list")
    Observable<InsLikeListResponse> listInsLikes(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Addresses a comment by its own snapCommentSid, not by the snapshot id; the payload is typed
     * as String.
     */
    @POST("/workmateapp/snapshot/comment/delete")
    Observable<BaseResponse<String>> deleteSnapComment(
            @HeaderMap Map<String, String> header,
            @Query("snapCommentSid") String snapCommentSid);

    /**
     * Serializes the whole post from PublishInsBean; Retrofit throws before sending if the bean is
     * null.
     */
    @POST("/workmateapp/snapshot/publish")
    Observable<BaseResponse<Object>> publishSnapshot(
            @HeaderMap Map<String, String> header,
            @Body PublishInsBean publishInsBean);

    /**
     * Sends the reply in a ReplyInsCommentBean body instead of the query string that
     * commentSnapshot uses, so the reply text is not URL-encoded.
     */
    @POST("/workmateapp/snapshot/reply")
    Observable<BaseResponse<Object>> replyInsComment(
            @HeaderMap Map<String, String> header,
            @Body ReplyInsCommentBean replyInsCommentBean);

    /**
     * Requests a user's homepage with a free-form map body, so this signature does not constrain
     * which keys are sent.
     */
    @POST("/workmateapp/snapshot/user/homepage")
    Observable<PersonalInsResponse> getUserHomepage(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Pages comments through a map body, unlike listInsLikes, which identifies the snapshot only
     * through a query parameter.
     */
    @POST("/workmateapp/snapshot/comment/list")
    Observable<InsCommentResponse> listInsComments(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Lives under the /snap/app/v1 prefix instead of /workmateapp, so it can be served by a
     * different route; the user is named by likeUserUid in the query string.
     */
    @POST("/snap/app/v1/snapshot/noRead")
    Observable<InsNotReadMessageResponse> getNoReadInsMessages(
            @HeaderMap Map<String, String> header,
            @Query("likeUserUid") String likeUserUid);

    /**
     * Header-only POST that returns the unread count, while getNoReadInsMessages returns the
     * unread messages themselves.
     */
    @POST("/workmateapp/snapshot/msg/noReadNum")
    Observable<InsNotReadMessageCountResponse> getNoReadMessageCount(
            @HeaderMap Map<String, String> header);

    /**
     * Header-only GET under the same /snap/app/v1 prefix that reportSnapshot uses.
     */
    @GET("/snap/app/v1/snapcommon/report")
    Observable<InsReportResponse> getReportOptions(
            @HeaderMap Map<String, String> header);

    /**
     * A PUT with the snapshot id URL-encoded as a path segment and the report kind in the query
     * string; no body is sent.
     */
    @PUT("/snap/app/v1/snapshot/report/{insId}")
    Observable<BaseResponse<Object>> reportSnapshot(
            @HeaderMap Map<String, String> header,
            @Path("insId") String insId,
            @Query("reportType") String reportType);

    /**
     * Returns the selected project as a CurrentProjectResponse; getCurrentProject reads from a
     * different service path and returns a different response type.
     */
    @GET("/workmateapp/project/getInfoBySelected")
    Observable<CurrentProjectResponse> getSelectedProjectInfo(
            @HeaderMap Map<String, String> header);

    /**
     * Header-only GET under /wk rather than /workmateapp; its ChooseProjectResponse is a different
     * type from the result of getSelectedProjectInfo, so the two cannot stand in for each other.
     */
    @GET("/wk/projectuser/currentProject")
    Observable<ChooseProjectResponse> getCurrentProject(
            @HeaderMap Map<String, String> header);

    /**
     * Search conditions and paging travel in the map body.
     */
    @POST("/workmateapp/project/listByCondition")
    Observable<NewProjectListResponse> listProjectsByCondition(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Carries the face image reference or data inside a map body rather than as a multipart part.
     */
    @POST("/wk/projectworker/faceimg")
    Observable<BaseResponse> uploadWorkerFaceImage(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Fetches the region tree from the admin path; getAreaCityTree returns the same RegionResponse
     * type from a workmateapp path.
     */
    @GET("/admin/areacity/tree")
    Observable<RegionResponse> getRegionTree(
            @HeaderMap Map<String, String> header);

    /**
     * Returns the same response type as getRegionTree, so either result can be handled by the same
     * parsing code.
     */
    @GET("/workmateapp/system/treeAreaCity")
    Observable<RegionResponse> getAreaCityTree(
            @HeaderMap Map<String, String> header);

    /**
     * A POST whose parameters all go into the query string through params, so the request body is
     * empty.
     */
    @POST("/admin/areacity/listRegionByCode")
    Observable<AddressResponse> listRegionsByCode(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params);

    /**
     * Sends a CreatePersonalProjectBean body; the response payload is typed as String.
     */
    @POST("/workmateapp/project/insertByOwn")
    Observable<BaseResponse<String>> insertOwnProject(
            @HeaderMap Map<String, String> header,
            @Body CreatePersonalProjectBean body);

    /**
     * This path has no leading slash, so it resolves under the base URL's path, unlike the sibling
     * /workmateapp/project endpoints.
     */
    @POST("workmateapp/project/addOwnApply")
    Observable<BaseResponse> addOwnApply(
            @HeaderMap Map<String, String> header,
            @Body FreeProjectBean body);

    /**
     * Sends the selection and any extra keys in the map body and returns a BooleanResponse.
     */
    @POST("/workmateapp/project/selected")
    Observable<BooleanResponse> selectProject(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Scopes attendance spots by projectJid in the query string; a null projectJid drops the
     * parameter, so the request goes out with no project filter.
     */
    @GET("/workmateapp/projectattendspot/list")
    Observable<AttendSpotListResponse> listAttendSpots(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    /**
     * Sends the worker listing's filters and paging in the map body.
     */
    @POST("/workmateapp/worker/list")
    Observable<WorkerListResponse> listWorkers(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The dictionary type is a single query value, so every call with the same type sends an
     * identical request.
     */
    @GET("/workmateapp/system/getDictItemByType")
    Observable<DictTypeResponse> getDictItemsByType(
            @HeaderMap Map<String, String> header,
            @Query("type") String type
    );

    /**
     * Looks up the authentication state by userUid; getAuthenticateState returns the same
     * AuthenticateStateResponse type but keys the lookup by a phone number in the path.
     */
    @GET("/workmateapp/worker/authInfo")
    Observable<AuthenticateStateResponse> getWorkerAuthState(
            @HeaderMap Map<String, String> header,
            @Query("userUid") String userUid);

    /**
     * Header-only GET; unlike getWorkerAuthState, it passes no user id.
     */
    @GET("/workmateapp/worker/userInfo")
    Observable<UserInfoResponse> getWorkerUserInfo(
            @HeaderMap Map<String, String> header);

    /**
     * The element type is the nested DataBean of OtherProjectSignInResponse, the type that
     * checkAttend returns, so items from that check response can be posted back unchanged; the
     * whole list is serialized as one body.
     */
    @POST("/workmateapp/attend/autoReceive")
    Observable<BaseResponse<Boolean>> autoReceiveAttend(
            @HeaderMap Map<String, String> header,
            @Body List<OtherProjectSignInResponse.DataBean> list
    );

    /**
     * The Java parameter is named code, but it is sent as appProjectCode in the query string.
     */
    @GET("/workmateapp/project/getInfoByCode")
    Observable<ProjectCodeSearchResponse> getProjectByCode(
            @HeaderMap Map<String, String> header,
            @Query("appProjectCode") String code);

    /**
     * Both the project id and the worker id go in the query string; either one left null is
     * omitted from the URL instead of being sent empty.
     */
    @GET("/workmateapp/attend/recordList")
    Observable<AttendStateResponse> listAttendRecords(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid,
            @Query("workerJid") String workerJid);

    /**
     * 校验上班打卡
     */
    @POST("/workmateapp/attend/check")
    Observable<OtherProjectSignInResponse> checkAttend(@HeaderMap Map<String, String> map,
                                               @Query("projectJid") String projectJid,
                                               @Query("workerJid") String workerJid);

    /**
     * Requests teams by POST with a map body, while getWorkTeamDetail fetches a single team by its
     * jid.
     */
    @POST("/workmateapp/project/getTeamList")
    Observable<WorkTeamResponse> listWorkTeams(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The team jid is URL-encoded into the path under the /wk service, and a null jid makes
     * Retrofit throw.
     */
    @GET("/wk/team/{jid}")
    Observable<WorkTeamDetailResponse> getWorkTeamDetail(
            @HeaderMap Map<String, String> header,
            @Path("jid") String jid);

    /**
     * 人脸比对
     */
    @POST("wk/workerattendance/face/verify")
    Observable<OtherProjectSignInGroupResponse> verifyFace(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params,
            @Body Map<String, Object> body);

    /**
     * 班组考勤
     */
    @POST("/wk/workerattendance/teamAttend/url")
    Observable<CompareGroupFaceResponse> getTeamAttendUrl(@HeaderMap Map<String, String> map,
                                                  @Body Map<String, Object> body);

    //上班打卡
    @POST("/workmateapp/attend/match")
    Observable<SingleFaceCompareResponse> matchFace(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);

    //班组人脸匹配
    @POST("/workmateapp/attend/matchByTeam")
    Observable<CompareGroupFaceResponse> matchFaceByTeam(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);

    //基地匹配
    @POST("/wk/workerattendance/attendMatch/base")
    Observable<SingleFaceCompareResponse> matchAttendBase(
            @HeaderMap Map<String, String> header,
            @Body SingleFaceCompareRequestBean body);

    //班组打卡校验
    @POST("/workmateapp/attend/checkByTeam")
    Observable<OtherProjectSignInGroupResponse> checkAttendByTeam(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * 接收班组打卡生成的签到数据
     */
    @POST("/wk/workerattendance/receiveAppTeam")
    Observable<BaseResponse> receiveTeamAttend(@HeaderMap Map<String, String> map,
                                       @Body SignParamBean body);

    //接收打卡记录
    @POST("/wk/workerattendance/receiveApp")
    Observable<BaseResponse> receiveAttend(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);


    //按类型获取黑名单
    @POST("/workmateapp/system/listBlackByType")
    Observable<VirtualPositioningBlackListResponse> listBlackByType(
            @HeaderMap Map<String, String> header,
            @Query("type") String type);

    //申请加入项目
    @POST("/workmateapp/project/apply")
    Observable<BooleanResponse> applyProject(
            @HeaderMap Map<String, String> header,
            @Body JoinProjectBean body);

    //历史考勤记录
    @GET("/workmateapp/attend/historyRecordList")
    Observable<CheckInRecordingResponse> listHistoryCheckIns(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);

    //班组长考勤记录
    @GET("/workmateapp/attend/recordListByTeamLeader")
    Observable<AttendanceGroupResponse> listTeamLeaderAttendRecords(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);

    //项目工人详情
    @GET("/workmateapp/worker/detail")
    Observable<ProjectWorkerResponse> getProjectWorkerDetail(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //申请加入项目列表
    @POST("/wk/project/app/gy/apply/page")
    Observable<ProjectListResponse> listApplyProjects(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //加入的项目
    @POST("/wk/project/app/gy/join/page")
    Observable<ProjectListResponse> listJoinedProjects(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //按类型查询项目
    @POST("wk/project/app/gy/apply/type/page")
    Observable<ProjectListResponse> listProjectsByType(
            @HeaderMap Map<String, String> header,
            @Query("type") int type,
            @Body Map<String, Object> body);

    //投诉申请页面
    @POST("/wk/complaintunresolved/save")
    Observable<BaseResponse> saveUnresolvedComplaint(
            @HeaderMap Map<String, String> header,
            @Body RightsBean body);
    //投诉对应项目
    @GET("/wk/workercomplaint/projectList")
    Observable<WorkerComplaintProjectResponse> listComplaintProjects(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);
    //投诉信息
    @POST("/wk/workercomplaint/getWorkerInfo")
    Observable<ComplaintInfoResponse> getComplaintWorkerInfo(
            @HeaderMap Map<String, String> header);

    /**
     * Returns the same response type as getComplaintWorkerInfo, but narrowed by projectJid in the
     * query string; the header-only variant sends no project.
     */
    @POST("/wk/workercomplaint/getProjectWorkerInfo")
    Observable<ComplaintInfoResponse> getProjectWorkerComplaintInfo(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //投诉列表
    @POST("/wk/workercomplaint/page/gy")
    Observable<ComplaintListResponse> listComplaints(
            @HeaderMap Map<String, String> header,
            @Body ComplaintListBean body);
    //投诉详情
    @POST("/wk/workercomplaint/getDetail")
    Observable<ComplaintDetailResponse> getComplaintDetail(
            @HeaderMap Map<String, String> header,
            @Query("jid") String jid);

    //保存投诉
    @POST("/wk/workercomplaint/save")
    Observable<BaseResponse> saveComplaint(
            @HeaderMap Map<String, String> header,
            @Body AddComplaintBean body);

    //保存投诉结果
    @POST("/wk/workercomplaint/saveResult")
    Observable<BaseResponse<Object>> saveComplaintResult(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params);

    //投诉消息数量
    @GET("/wk/workercomplaint/countMessage/gy")
    Observable<BaseResponse<Integer>> countComplaintMessages(
            @HeaderMap Map<String, String> header);

    //我的班组
    @POST("/wk/team/page/myteam")
    Observable<MyTeamResponse> listMyTeam(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //补卡申请列表
    @POST("/workmateapp/supplement/recordList")
    Observable<MakeUpTimeListResponse> listMakeUpRecords(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body
    );

    //补卡申请
    @POST("/workmateapp/supplement/apply")
    Observable<BaseResponse> applyMakeUp(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body
    );

    //补卡详情
    @POST("/workmateapp/supplement/detail")
    Observable<MakeUpMessageResponse> getMakeUpDetail(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //申请加入项目
    @POST("/wk/wkworkerapplytoproject")
    Observable<BooleanResponse> applyWorkerToProject(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //考勤日历
    @GET("/workmateapp/attend/calendar")
    Observable<AttendanceCalendarResponse> getAttendCalendar(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body
    );

    //逆地理编码
    @GET("/reverse_geocoding/v3")
    Observable<InverseGeocodingResponse> reverseGeocode(
            @QueryMap(encoded = true) Map<String, Object> body);

    /**
     * ============================================================================================
     * 开户
     * ============================================================================================
     */
    //注册验证码
    @GET("/admin/user/userReg/{phone}")
    Observable<SignUpCodeResponse> getSignUpCode(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    //查询手机号是否可更换
    @GET("/admin/user/checkPhoneCanChange")
    Observable<BaseResponse<String>> checkPhoneCanChange(
            @HeaderMap Map<String, String> header,
            @Query("phone") String phone);

    //工行开户接口
    @POST("/wk/app/bindCard/icbcOpenAccount")
    Observable<BaseResponse<String>> openIcbcAccount(
            @HeaderMap Map<String, String> header);

    /**
     * Scopes the fence data by projectJid, as getAttendInElc does under the same workerElcRail
     * path.
     */
    @GET("/workmateapp/workerElcRail/list")
    Observable<ElcFenceDataResponse> listElcFenceData(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    /**
     * A POST with only a query parameter and an empty body; its AttendInElcResponse is a separate
     * type from the ElcFenceDataResponse that listElcFenceData returns.
     */
    @POST("/workmateapp/workerElcRail/getAttendInElc")
    Observable<AttendInElcResponse> getAttendInElc(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //修改密码
    @PUT("/admin/user/passwd")
    Observable<IntResponse> changePassword(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //忘记密码验证码
    @GET("/admin/user/userPasswd/{phone}")
    Observable<ForgetPasswordCodeResponse> getPasswordResetCode(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    //忘记密码
    @POST("/admin/user/userPasswd")
    Observable<IntResponse> resetUserPassword(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * ============================================================================================
     * 消息
     * ============================================================================================
     */

    @POST("mallapp/umsmsg/msg/getMsgNum")
    Observable<BaseResponse<Integer>> getMessageCount(
            @HeaderMap Map<String, String> header);

    //消息列表
    @GET("/admin/umsmsg/gy/pages")
    Observable<MessageResponse> listMessages(
            @HeaderMap Map<String, String> header,
            @Query("size") int size,
            @Query("current") int current);

    //消息已读
    @POST("/admin/umsmsg/read/umsid")
    Observable<BaseResponse> markMessageRead(
            @HeaderMap Map<String, String> header,
            @Query("umSid") String umSid);


    /**
     * ========================================盒子========================================
     */

    //金币消息
    @POST("mallapp/umsmsg/msg/getGoldMsg")
    Observable<MessageResponse> getGoldMessages(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //金币记录
    @POST("workmateapp/worker/listGoldRecord")
    Observable<BaseResponse<GoldRecordResponse>> listGoldRecords(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //交易记录
    @POST("mallapp/umsmsg/msg/getProdectMsg")
    Observable<BaseResponse<TradeMsgResponse>> getProductMessages(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    /**
     * Header-only POST under mallapp that carries no id, so the server decides from the headers
     * what gets cleared.
     */
    @POST("mallapp/umsmsg/msg/clear")
    Observable<BaseResponse> clearMessages(
            @HeaderMap Map<String, String> header);

    /**
     * Header-only POST whose DrawerMsgResponse payload is the same type that getNewProductMessage
     * returns.
     */
    @POST("mallapp/umsmsg/msg/getNewGoldMsg")
    Observable<BaseResponse<DrawerMsgResponse>> getNewGoldMessage(
            @HeaderMap Map<String, String> header);

    /**
     * Same shape as getNewGoldMessage: a header-only POST with a DrawerMsgResponse payload,
     * differing only in path.
     */
    @POST("mallapp/umsmsg/msg/getNewProdectMsg")
    Observable<BaseResponse<DrawerMsgResponse>> getNewProductMessage(
            @HeaderMap Map<String, String> header);

    /**
     * Reads the ReceiveAddrBean that setReceiveAddress posts, so the same type passes back and
     * forth between the two calls.
     */
    @GET("mallapp/appProduct/receiveAddress")
    Observable<BaseResponse<ReceiveAddrBean>> getReceiveAddress(
            @HeaderMap Map<String, String> header);

    /**
     * Sends the full ReceiveAddrBean as the body; a null bean makes Retrofit throw before sending.
     */
    @POST("mallapp/appProduct/setReceiveAddress")
    Observable<BaseResponse> setReceiveAddress(
            @HeaderMap Map<String, String> header,
            @Body ReceiveAddrBean addrBean);

    /**
     * The int image type is written as decimal text, so 2 becomes imgType=2.
     */
    @GET("mallapp/mmAttachment/getImgs")
    Observable<UnlockImagesResponse> getUnlockImages(
            @HeaderMap Map<String, String> map,
            @Query("imgType") int type);

    /**
     * Returns a list of LotterSettingResponse; drawLottery returns a single value of the same
     * type, so a drawn result can be compared against this list.
     */
    @GET("mallapp/mBox/getMMAwards")
    Observable<BaseResponse<List<LotterSettingResponse>>> listLotteryAwards(
            @HeaderMap Map<String, String> map);

    //奖券抽奖
    @POST("mallapp/mBox/getLotter")
    Observable<BaseResponse<LotterSettingResponse>> drawLottery(
            @HeaderMap Map<String, String> map);

    //解锁图片
    @POST("mallapp/mmUnLockRecord/unLockPicUpdateGoldNum")
    Observable<BaseResponse<String>> updateUnlockGoldNum(
            @HeaderMap Map<String, String> header,
            @Body UnlockImageBean imageBean);

    //随机获取商品
    @POST("mallapp/appProduct/randomDetail")
    Observable<BaseResponse<RecommendGoodsResponse>> getRandomProductDetail(
            @HeaderMap Map<String, String> header);

    //商城商品列表
    @POST("mallapp/appProduct/list")
    Observable<GoodsListResponse> listProducts(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //商城商品图片详情
    @POST("mallapp/appProduct/detailPicture")
    Observable<GoodsPicResponse> getProductPictures(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    //商城商品描述详情
    @POST("mallapp/appProduct/detail")
    Observable<GoodsDescResponse> getProductDetail(
            @HeaderMap Map<String, String> map,
            @Query("productId") String productId);

    //搜索历史记录清除
    @POST("mallapp/appProduct/cleanSelectHistory")
    Observable<BaseResponse> clearSelectHistory(
            @HeaderMap Map<String, String> map);

    //搜索历史记录
    @GET("mallapp/appProduct/selectHistory")
    Observable<BaseResponse<List<String>>> listSelectHistory(
            @HeaderMap Map<String, String> map);

    //用户订单管理
    @POST("mallapp/appOrder/orderManage")
    Observable<OrderListResponse> listOrders(
            @HeaderMap Map<String, String> header,
            @Body OrderListBean listBean);

    //确认收货
    @POST("mallapp/appOrder/confirmReceipt")
    Observable<BaseResponse> confirmOrderReceipt(
            @HeaderMap Map<String, String> header,
            @Query("orderId") String orderId);

    //订单生成
    @POST("mallapp/pay/generateOrderCode")
    Observable<OrderResponse> generateOrderCode(
            @HeaderMap Map<String, String> header,
            @Body OrderBean orderBean);


    //添加订单
    @POST("mallapp/pay/addOrder")
    Observable<BaseResponse<String>> addPayOrder(
            @HeaderMap Map<String, String> header,
            @Body PayBean payBean);

    //订单退款
    @POST("mallapp/pay/refund")
    Observable<BaseResponse> refundOrder(
            @HeaderMap Map<String, String> header,
            @Query("orderId") String orderId);


    //查询是否注销账号
    @GET("/admin/app/user/closeaccount")
    Observable<BaseResponse<String>> getCloseAccountStatus(
            @HeaderMap Map<String, String> map);

    //注销账号
    @POST("/admin/app/user/closeaccount")
    Observable<BaseResponse> closeAccount(
            @HeaderMap Map<String, String> map,
            @Body RemoveAccountBean body);


    /**
     * ============================================================================================
     * 新银行卡
     * ============================================================================================
     */
    @POST("wk/bankcardbind")
    Observable<BooleanResponse> createBankCard(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * Same path and AddBankCardBean body as createBankCard; only the PUT verb differs, so the
     * server tells the two requests apart by method.
     */
    @PUT("wk/bankcardbind")
    Observable<BooleanResponse> addBankCardPut(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * This method declares no body, so the DELETE carries its criteria in the query string from
     * params.
     */
    @DELETE("wk/bankcardbind")
    Observable<BooleanResponse> deleteBankCardBinding(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * Header-only GET of the bank list, written without a leading slash like the other
     * wk/bankcardbind calls.
     */
    @GET("wk/bankinfo/upload/list")
    Observable<BankListResponse> listBanks(
            @HeaderMap Map<String, String> map);

    /**
     * A POST with bankJid in the query string and an empty body.
     */
    @POST("wk/bankcardbind/project/list")
    Observable<BankCardBindProjectListResponse> listBankCardBindProjects(
            @HeaderMap Map<String, String> map,
            @Query("bankJid") String bankJid);

    /**
     * Sends the binding data in a map body on the wk/bankcardbind path family.
     */
    @POST("wk/bankcardbind/bind/project")
    Observable<BooleanResponse> bindProject(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);


    //工资结算列表
    @POST("wk/salarydetailworker/getDataByProjectWorker")
    Observable<WageSettlementListResponse> listWageSettlementByProjectWorker(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * A POST that puts all its criteria in the query string, so the body is empty.
     */
    @POST("wk/salarydetailworker/salary/all/project/detail")
    Observable<SalaryPayrollListResponse> getAllProjectSalaryDetail(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //工资明细申诉
    @POST("wk/salarydetailcomplain")
    Observable<BooleanResponse> submitSalaryComplain(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * The Java parameter named uid is sent as salaryId in the query string.
     */
    @POST("wk/salarydetailworker/getDataBySalaryId")
    Observable<SalaryNotConfirmDetailResponse> getSalaryNotConfirmDetail(
            @HeaderMap Map<String, String> map,
            @Query("salaryId") String uid);

    //工资确认列表
    @POST("wk/salarydetailworker/confirm/list")
    Observable<SalaryDetailResponse> listSalaryConfirm(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //工资未确认数量
    @POST("wk/salarydetailworker/confirm/count")
    Observable<IntResponse> countSalaryConfirm(
            @HeaderMap Map<String, String> map);

    //人脸确认工资
    @POST("wk/salarydetailworker/confirm/face")
    Observable<SingleFaceCompareResponse> confirmSalaryByFace(
            @HeaderMap Map<String, String> map,
            @Body CheckSalaryBean bean);

    /**
     * The project id is URL-encoded as a path segment, and a null value makes Retrofit throw.
     */
    @GET("wk/wkprojectnotice/gy/{projectJid}")
    Observable<NoticeResponse> getProjectNotice(
            @HeaderMap Map<String, String> map,
            @Path("projectJid") String projectJid);

    /**
     * Lists cards with a map body under /wk/app/bindCard, a separate path family from
     * wk/bankcardbind above.
     */
    @POST("/wk/app/bindCard/listBankCard")
    Observable<BankCardListResponse> listBankCards(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Map-body POST under /wk/app/bindCard that returns a ProjectBindBankCardListResponse.
     */
    @POST("/wk/app/bindCard/listProjectBindCard")
    Observable<ProjectBindBankCardListResponse> listProjectBindCards(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Posts the same AddBankCardBean as createBankCard, but to the /wk/app/bindCard route and with
     * a Boolean payload.
     */
    @POST("/wk/app/bindCard/addBankCard")
    Observable<BaseResponse<Boolean>> addAppBankCard(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * Identifies the card by jid in the query string of an otherwise empty POST.
     */
    @POST("/wk/app/bindCard/deleteCard")
    Observable<BaseResponse<Boolean>> deleteBankCard(
            @HeaderMap Map<String, String> map,
            @Query("jid") String jid);

    /**
     * Unlike its /wk/app/bindCard siblings, this path has no leading slash, so it resolves under
     * the base URL's path and reaches the same route only when that path is the root.
     */
    @POST("wk/app/bindCard/countBindCard")
    Observable<BankCardCountResponse> countBankCards(
            @HeaderMap Map<String, String> map);

    /**
     * Sends the full AddBankCardBean again for the update, reusing the type used to create a card.
     */
    @POST("/wk/app/bindCard/updateCard")
    Observable<BaseResponse<Object>> updateBankCardInfo(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * The request body is a ProjectBindBankCardBean; the Java parameter's name has no effect on
     * the request.
     */
    @POST("/wk/app/bindCard/projectBindCard")
    Observable<BaseResponse<Object>> bindProjectCard(
            @HeaderMap Map<String, String> map,
            @Body ProjectBindBankCardBean bindProjectCardListBean);

    /**
     * Identifies the binding by bindProjectJid in the query string; no body is sent.
     */
    @POST("/wk/app/bindCard/projectUnBindCard")
    Observable<BaseResponse<Object>> unbindProjectCard(
            @HeaderMap Map<String, String> map,
            @Query("bindProjectJid") String bindProjectJid);


    /**
     * ============================================================================================
     * 黑名单
     * ============================================================================================
     */

    @POST("wk/wkblacklist/appealListGy")
    Observable<BlackAppealResultResponse> listBlackAppeals(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    @POST("wk/wkblacklist/app/userBlackList")
    Observable<BlackListResponse> listUserBlacklist(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    /**
     * A POST with blackId in the query string only.
     */
    @POST("wk/wkblacklist/app/blackForId")
    Observable<BlackDetailResponse> getBlackDetail(
            @HeaderMap Map<String, String> map,
            @Query("blackId") String blackId);


    /**
     * Sends the appeal as a map body whose keys this signature does not check.
     */
    @POST("wk/wkblacklist/app/appeal")
    Observable<BaseResponse<Boolean>> appealBlack(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> requestBody);


    /**
     * ============================================================================================
     * 临时工资调整
     * ============================================================================================
     */

    @POST("wk/salarytemporarychange/listData")
    Observable<SalaryNotConfirmListResponse> listTemporarySalaryData(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Paged listing with a map body; its path starts with a slash, unlike listTemporarySalaryData
     * above it, so the two resolve differently when the base URL has a path.
     */
    @POST("/wk/salarytemporarychange/page/gy")
    Observable<TemporarySalaryListResponse> listTemporarySalaries(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Fetches the detail by jid in the query string of an empty POST.
     */
    @POST("/wk/salarytemporarychange/detail")
    Observable<TemporarySalaryDetailResponse> getTemporarySalaryDetail(
            @HeaderMap Map<String, String> map,
            @Query("jid") String jid);

    /**
     * Saves one adjustment from an AddTemporarySalaryBean body; the payload is typed as Object.
     */
    @POST("/wk/salarytemporarychange/saveData")
    Observable<BaseResponse<Object>> saveTemporarySalary(
            @HeaderMap Map<String, String> map,
            @Body AddTemporarySalaryBean body);

    /**
     * A GET that puts every entry of params into the query string.
     */
    @GET("/wk/salarytemporarychange/getCurrentProject")
    Observable<TemporarySalaryProjectResponse> getTemporarySalaryProject(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //获取令牌
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    Observable<TokenResponse> requestAccessTokenByForm(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> fieldMap);

    /**
     * Header-only POST that sends no paging parameters.
     */
    @POST("workmateapp/worker/listFairy")
    Observable<FairyListResponse> listFairies(
            @HeaderMap Map<String, String> header);

    /**
     * ============================================================================================
     * 人脸认证
     * ============================================================================================
     */
    @POST("/admin/userrealnameaudit/auto")
    Observable<AuthenticateCheckResponse> autoCheckAuthenticate(
            @HeaderMap Map<String, String> header,
            @Body AuthenticateBean body);

    /**
     * The phone number is placed in the path, and a null phone makes Retrofit throw before any
     * request.
     */
    @GET("/admin/userrealnameaudit/get/{phone}")
    Observable<AuthenticateStateResponse> getAuthenticateState(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    /**
     * A PUT with the same AuthenticateBean body and AuthenticateCheckResponse type as
     * autoCheckAuthenticate, differing only in verb and path.
     */
    @PUT("/admin/userrealnameaudit/update/authType/auto")
    Observable<AuthenticateCheckResponse> updateAuthTypeAuto(
            @HeaderMap Map<String, String> header,
            @Body AuthenticateBean body);

    /**
     * The image URL is passed as a query value, so characters such as & and = are percent-encoded
     * and do not split the query string.
     */
    @PUT("/admin/user/userinfo/socialImage")
    Observable<BooleanResponse> updateSocialImage(
            @HeaderMap Map<String, String> header,
            @Query("socialImage") String imageUrl);

    //人脸校验
    @POST("/deviceface/faceMatch/checkFace")
    Observable<BaseResponse<Object>> checkFace(
            @HeaderMap Map<String, String> header,
            @Body RequestBody requestBody);

    //人脸比对
    @POST("/admin/user/matchFace/{userUid}")
    Observable<FaceCompareResponse> matchUserFace(
            @HeaderMap Map<String, String> header,
            @Path("userUid") String userUid,
            @Body Map<String, Object> body);

    /**
     * Apart from reverseGeocode and getUserLoginIndex, the only call here that sends no header
     * map; the phone number, placed in the path, is its sole input.
     */
    @GET("/admin/mobile/{phoneNumber}")
    Observable<WorkerCheckResponse> checkWorkerMobile(
            @Path("phoneNumber") String phoneNumber);

    /**
     * A PUT whose account-change data is whatever keys the caller puts into the body map.
     */
    @PUT("/admin/user/change/phoneAccount")
    Observable<BaseResponse<Object>> changePhoneAccount(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Header-only GET under /snap, a different prefix from the /workmateapp sign call that
     * follows.
     */
    @GET("/snap/signproject/list")
    Observable<SalesSignProjectListResponse> listSalesSignProjects(
            @HeaderMap Map<String, String> header);


    /**
     * Posts a SalesAttendBean through the snapshot path family; the payload is typed as Object.
     */
    @POST("/workmateapp/snapshot/business/sign")
    Observable<BaseResponse<Object>> signBusinessSnapshot(
            @HeaderMap Map<String, String> header,
            @Body SalesAttendBean body);

    /**
     * A POST that puts all its filters and paging values in the query string.
     */
    @POST("/snap/signsnapshot/mySign")
    Observable<SalesAttendanceListResponse> listMySalesSigns(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> map);

    /**
     * Header-only POST with no paging input.
     */
    @POST("/workmateapp/snapshot/detail/list")
    Observable<SignPageInsListResponse> listSignPageSnapshots(
            @HeaderMap Map<String, String> header);


    //上传轨迹
    @POST("/workmateapp/attend/uploadWorkerLocus")
    Observable<BooleanResponse> uploadWorkerLocus(
            @HeaderMap Map<String, String> header,
            @Body UploadTrackBean trackBean);
}
