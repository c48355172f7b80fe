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

import d.a.b0;

import e.d0;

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
 * Each method maps one HTTP endpoint. The header map passed on every call is sent as request
 * headers, and Retrofit throws before sending if that map is null or holds a null value. Paths
 * that start with "/" resolve from the host root and ignore any path in the base URL. Paths
 * without it are appended to the base URL's path.
 */
public interface ApiService {

    // 列表查询 - 推荐文章列表
    @FormUrlEncoded
    @POST("/api/article/recommend/list")
    b0<RecommendArticleListResponse> listRecommendArticles(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> orderList);

    // 广告图片
    @POST("mallapp/mmAdvertisement/getAdvertisementImg")
    b0<AdvListResponse> getAdvertisements(@HeaderMap Map<String, String> header);

    // 获取令牌
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    b0<TokenResponse> requestAccessToken(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> fieldMap);

    // 刷新令牌
    @POST("/auth/oauth/token")
    b0<TokenResponse> refreshToken(
            @HeaderMap Map<String, String> header,
            @Query("refresh_token") String refreshToken,
            @Query("scope") String scope,
            @Query("grant_type") String grantType);

    // 登录 - 验证码登录
    @POST("/auth/mobile/token/sms")
    b0<TokenResponse> loginBySms(
            @HeaderMap Map<String, String> header,
            @Query("mobile") String mobile,
            @Query("code") String code,
            @Query("grant_type") String grantType);

    // 上传文件到指定路径
    @POST("/admin/sys-file/upload/bucket")
    b0<FtpUploadResponse> uploadFileToBucket(
            @HeaderMap Map<String, String> header,
            @Body d0 requestBody,
            @Query("path") String path);

    // 上传文件
    @POST("/admin/sys-file/upload/bucket")
    b0<FtpUploadResponse> uploadToBucket(
            @HeaderMap Map<String, String> header,
            @Body d0 requestBody);

    // 用户注册
    @POST("/admin/user/userReg")
    b0<BaseResponse> registerUser(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    // 上传文件
    @POST("/admin/sys-file/upload")
    b0<FtpUploadResponse> uploadFile(
            @HeaderMap Map<String, String> header,
            @Body d0 requestBody);

    /**
     * This is the only call here with no header map and a bare String result. Retrofit hands the
     * method's annotations, including QualifiedBody, to the converter factories, so removing the
     * marker can change how this result is produced. The path also has no leading slash, so it
     * resolves against the base URL's path.
     */
    @QualifiedBody
    @GET("api/user/login/index")
    b0<String> getUserLoginIndex(@QueryMap Map<String, Object> params);

    /**
     * Every map entry becomes a query parameter. Retrofit throws on a null map, a null key or a
     * null value, so callers must leave out absent filters instead of putting null.
     */
    @GET("/zg/recruit/gy/record/page")
    b0<MyApplyWorkListResponse> listMyRecruitRecords(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> map
    );

    /**
     * recruitId is percent-encoded into one path segment, so a "/" in it cannot split the path. A
     * null id throws before any request is made.
     */
    @GET("/zg/recruit/gy/record/{recruitId}")
    b0<WorkDetailResponse> getRecruitRecordDetail(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId
    );

    /**
     * Sends no body; the record is named only by the encoded path segment after /delete/.
     */
    @DELETE("/zg/recruit/gy/record/delete/{recruitId}")
    b0<BooleanResponse> deleteRecruitRecord(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId
    );

    @GET("/zg/salaryscope/list")
    b0<SalaryListResponse> listSalaryScopes(
            @HeaderMap Map<String, String> header);

    /**
     * A POST with no body parameter goes out with an empty body, so the recruit is identified only
     * by the path segment.
     */
    @POST("/zg/recruit/gy/apply/{recruitId}")
    b0<BaseResponse> applyRecruit(
            @HeaderMap Map<String, String> header,
            @Path("recruitId") String recruitId);

    /**
     * Paging and filters travel in the body bean here, while the record list above sends them as a
     * query map.
     */
    @POST("/zg/recruit/gy/page")
    b0<RecruitListResponse> listRecruits(
            @HeaderMap Map<String, String> header,
            @Body ResumeListBean body);

    @GET("/zg/resume/gy/my{/Jid}")
    b0<SalaryListResponse> getResumeByJid(
            @HeaderMap Map<String, String> header,
            @Path(value = "Jid") String jid);

    /**
     * Same path as getMyResume below; only the verb tells the update and the read apart.
     */
    @PUT("/zg/resume/gy/my")
    b0<BooleanResponse> updateMyResume(
            @HeaderMap Map<String, String> header,
            @Body ResumeBean body);

    @GET("/zg/ty/zw/list")
    b0<ResumeWorkTypeResponse> listResumeWorkTypes(
            @HeaderMap Map<String, String> header);

    @GET("/zg/resume/gy/my")
    b0<MyResumeResponse> getMyResume(
            @HeaderMap Map<String, String> header);

    @GET("/zg/resume/gy/state")
    b0<ResumeStateResponse> getResumeState(
            @HeaderMap Map<String, String> header);

    /**
     * The primitive boolean is always sent, as the text "true" or "false" in the "on" parameter.
     */
    @POST("/zg/resume/gy/open")
    b0<StringResponse> openResume(
            @HeaderMap Map<String, String> header,
            @Query("on") boolean open);

    /**
     * The nickname goes in the query string of a POST, so it is percent-encoded, and a null
     * nickname drops the parameter altogether.
     */
    @POST("/workmateapp/snapshot/user/insert")
    b0<CreateInsUserResponse> insertInsUser(
            @HeaderMap Map<String, String> header,
            @Query("nickName") String nickName
    );

    @GET("/workmateapp/snapshot/tag/num")
    b0<InsTagsNumResponse> getInsTagCount(
            @HeaderMap Map<String, String> header
    );

    @GET("/workmateapp/snapshot/user/info")
    b0<InsUserResponse> getInsUserInfo(
            @HeaderMap Map<String, String> header
    );

    @GET("/workmateapp/snapshot/tag")
    b0<InsTagsResponse> listInsTags(
            @HeaderMap Map<String, String> header
    );

    /**
     * The map is written as the body by the installed converter, and its keys become the body's
     * field names. A null map throws.
     */
    @POST("/workmateapp/snapshot/list")
    b0<InsListResponse> listSnapshots(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * shotSid rides in the query of a POST. Retrofit omits a null query value, so a null id sends
     * the request with no id at all.
     */
    @POST("/workmateapp/snapshot/delete")
    b0<BaseResponse<Object>> deleteSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * As with delete, a null shotSid is left out rather than rejected.
     */
    @POST("/workmateapp/snapshot/like")
    b0<BaseResponse<Object>> likeSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Both the id and the comment text go in the query string. The text is percent-encoded, and
     * either value is dropped if it is null.
     */
    @POST("/workmateapp/snapshot/comment")
    b0<BaseResponse<Object>> commentSnapshot(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid,
            @Query("comment") String comment);

    /**
     * GET with shotSid as its only parameter; a null value omits it.
     */
    @GET("/workmateapp/snapshot/detail")
    b0<InsDetailResponse> getInsDetail(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * POST with an empty body; the snapshot is picked only by the shotSid query value.
     */
    @POST("/workmateapp/snapshot/like/list")
    b0<InsLikeListResponse> listInsLikes(
            @HeaderMap Map<String, String> header,
            @Query("shotSid") String shotSid);

    /**
     * Removes one comment by its own sid, not by the snapshot's shotSid.
     */
    @POST("/workmateapp/snapshot/comment/delete")
    b0<BaseResponse<String>> deleteSnapComment(
            @HeaderMap Map<String, String> header,
            @Query("snapCommentSid") String snapCommentSid);

    @POST("/workmateapp/snapshot/publish")
    b0<BaseResponse<Object>> publishSnapshot(
            @HeaderMap Map<String, String> header,
            @Body PublishInsBean publishInsBean);

    /**
     * Replies travel as a body bean, while top-level comments use the query-based comment call
     * above.
     */
    @POST("/workmateapp/snapshot/reply")
    b0<BaseResponse<Object>> replyInsComment(
            @HeaderMap Map<String, String> header,
            @Body ReplyInsCommentBean replyInsCommentBean);

    /**
     * Paging and user filters go in the body map; a null map throws.
     */
    @POST("/workmateapp/snapshot/user/homepage")
    b0<PersonalInsResponse> getUserHomepage(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The snapshot and paging fields go in the body map, unlike the like list, which takes shotSid
     * in the query.
     */
    @POST("/workmateapp/snapshot/comment/list")
    b0<InsCommentResponse> listInsComments(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Unlike the unread count below, this path sits under /snap/app/v1. A null likeUserUid drops
     * the parameter.
     */
    @POST("/snap/app/v1/snapshot/noRead")
    b0<InsNotReadMessageResponse> getNoReadInsMessages(
            @HeaderMap Map<String, String> header,
            @Query("likeUserUid") String likeUserUid);

    /**
     * Headers only; the POST goes out with an empty body.
     */
    @POST("/workmateapp/snapshot/msg/noReadNum")
    b0<InsNotReadMessageCountResponse> getNoReadMessageCount(
            @HeaderMap Map<String, String> header);

    @GET("/snap/app/v1/snapcommon/report")
    b0<InsReportResponse> getReportOptions(
            @HeaderMap Map<String, String> header);

    /**
     * insId is encoded into the path, while reportType is a query value that is dropped when null.
     */
    @PUT("/snap/app/v1/snapshot/report/{insId}")
    b0<BaseResponse<Object>> reportSnapshot(
            @HeaderMap Map<String, String> header,
            @Path("insId") String insId,
            @Query("reportType") String reportType);

    /**
     * This read and getCurrentProject below return different beans, so one cannot stand in for the
     * other.
     */
    @GET("/workmateapp/project/getInfoBySelected")
    b0<CurrentProjectResponse> getSelectedProjectInfo(
            @HeaderMap Map<String, String> header);

    @GET("/wk/projectuser/currentProject")
    b0<ChooseProjectResponse> getCurrentProject(
            @HeaderMap Map<String, String> header);

    /**
     * Filter and paging conditions go in the body map.
     */
    @POST("/workmateapp/project/listByCondition")
    b0<NewProjectListResponse> listProjectsByCondition(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The face image data travels in the body map, not as a multipart part.
     */
    @POST("/wk/projectworker/faceimg")
    b0<BaseResponse> uploadWorkerFaceImage(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * This call and getAreaCityTree below read different paths but parse into the same
     * RegionResponse, so both payloads must keep one shape.
     */
    @GET("/admin/areacity/tree")
    b0<RegionResponse> getRegionTree(
            @HeaderMap Map<String, String> header);

    @GET("/workmateapp/system/treeAreaCity")
    b0<RegionResponse> getAreaCityTree(
            @HeaderMap Map<String, String> header);

    /**
     * A POST whose parameters go only in the query string; the body is empty, and a null key or
     * value in the map throws.
     */
    @POST("/admin/areacity/listRegionByCode")
    b0<AddressResponse> listRegionsByCode(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params);

    @POST("/workmateapp/project/insertByOwn")
    b0<BaseResponse<String>> insertOwnProject(
            @HeaderMap Map<String, String> header,
            @Body CreatePersonalProjectBean body);

    /**
     * Unlike its neighbours, this path has no leading slash. It resolves against the base URL's
     * path, so it reaches the same prefix as them only when the base URL ends at the host root.
     */
    @POST("workmateapp/project/addOwnApply")
    b0<BaseResponse> addOwnApply(
            @HeaderMap Map<String, String> header,
            @Body FreeProjectBean body);

    /**
     * The project choice is sent in the body map.
     */
    @POST("/workmateapp/project/selected")
    b0<BooleanResponse> selectProject(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * projectJid is a query value; if it is null the parameter is dropped and the list is
     * requested without it.
     */
    @GET("/workmateapp/projectattendspot/list")
    b0<AttendSpotListResponse> listAttendSpots(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    @POST("/workmateapp/worker/list")
    b0<WorkerListResponse> listWorkers(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * The dictionary type is a query value; null omits it.
     */
    @GET("/workmateapp/system/getDictItemByType")
    b0<DictTypeResponse> getDictItemsByType(
            @HeaderMap Map<String, String> header,
            @Query("type") String type
    );

    /**
     * userUid is a query value. The result shares AuthenticateStateResponse with
     * getAuthenticateState, so the bean must fit both endpoints.
     */
    @GET("/workmateapp/worker/authInfo")
    b0<AuthenticateStateResponse> getWorkerAuthState(
            @HeaderMap Map<String, String> header,
            @Query("userUid") String userUid);

    @GET("/workmateapp/worker/userInfo")
    b0<UserInfoResponse> getWorkerUserInfo(
            @HeaderMap Map<String, String> header);

    /**
     * The whole list is the body. An empty list is still sent as an empty collection, while a null
     * list throws.
     */
    @POST("/workmateapp/attend/autoReceive")
    b0<BaseResponse<Boolean>> autoReceiveAttend(
            @HeaderMap Map<String, String> header,
            @Body List<OtherProjectSignInResponse.DataBean> list
    );

    /**
     * The query key is appProjectCode even though the Java parameter is named code; only the
     * annotation value reaches the server.
     */
    @GET("/workmateapp/project/getInfoByCode")
    b0<ProjectCodeSearchResponse> getProjectByCode(
            @HeaderMap Map<String, String> header,
            @Query("appProjectCode") String code);

    /**
     * The two jids are separate query values, and either one is silently dropped when null.
     */
    @GET("/workmateapp/attend/recordList")
    b0<AttendStateResponse> listAttendRecords(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid,
            @Query("workerJid") String workerJid);

    /**
     * 校验上班打卡
     */
    @POST("/workmateapp/attend/check")
    b0<OtherProjectSignInResponse> checkAttend(@HeaderMap Map<String, String> map,
                                               @Query("projectJid") String projectJid,
                                               @Query("workerJid") String workerJid);

    /**
     * Team filters go in the body map.
     */
    @POST("/workmateapp/project/getTeamList")
    b0<WorkTeamResponse> listWorkTeams(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * jid is encoded into the path; null throws.
     */
    @GET("/wk/team/{jid}")
    b0<WorkTeamDetailResponse> getWorkTeamDetail(
            @HeaderMap Map<String, String> header,
            @Path("jid") String jid);

    /**
     * 人脸比对
     */
    @POST("wk/workerattendance/face/verify")
    b0<OtherProjectSignInGroupResponse> verifyFace(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params,
            @Body Map<String, Object> body);

    /**
     * 班组考勤
     */
    @POST("/wk/workerattendance/teamAttend/url")
    b0<CompareGroupFaceResponse> getTeamAttendUrl(@HeaderMap Map<String, String> map,
                                                  @Body Map<String, Object> body);

    //上班打卡
    @POST("/workmateapp/attend/match")
    b0<SingleFaceCompareResponse> matchFace(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);

    //班组人脸匹配
    @POST("/workmateapp/attend/matchByTeam")
    b0<CompareGroupFaceResponse> matchFaceByTeam(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);

    //基地匹配
    @POST("/wk/workerattendance/attendMatch/base")
    b0<SingleFaceCompareResponse> matchAttendBase(
            @HeaderMap Map<String, String> header,
            @Body SingleFaceCompareRequestBean body);

    //班组打卡校验
    @POST("/workmateapp/attend/checkByTeam")
    b0<OtherProjectSignInGroupResponse> checkAttendByTeam(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * 接收班组打卡生成的签到数据
     */
    @POST("/wk/workerattendance/receiveAppTeam")
    b0<BaseResponse> receiveTeamAttend(@HeaderMap Map<String, String> map,
                                       @Body SignParamBean body);

    //接收打卡记录
    @POST("/wk/workerattendance/receiveApp")
    b0<BaseResponse> receiveAttend(
            @HeaderMap Map<String, String> header,
            @Body SignParamBean body);


    //按类型获取黑名单
    @POST("/workmateapp/system/listBlackByType")
    b0<VirtualPositioningBlackListResponse> listBlackByType(
            @HeaderMap Map<String, String> header,
            @Query("type") String type);

    //申请加入项目
    @POST("/workmateapp/project/apply")
    b0<BooleanResponse> applyProject(
            @HeaderMap Map<String, String> header,
            @Body JoinProjectBean body);

    //历史考勤记录
    @GET("/workmateapp/attend/historyRecordList")
    b0<CheckInRecordingResponse> listHistoryCheckIns(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);

    //班组长考勤记录
    @GET("/workmateapp/attend/recordListByTeamLeader")
    b0<AttendanceGroupResponse> listTeamLeaderAttendRecords(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);

    //项目工人详情
    @GET("/workmateapp/worker/detail")
    b0<ProjectWorkerResponse> getProjectWorkerDetail(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //申请加入项目列表
    @POST("/wk/project/app/gy/apply/page")
    b0<ProjectListResponse> listApplyProjects(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //加入的项目
    @POST("/wk/project/app/gy/join/page")
    b0<ProjectListResponse> listJoinedProjects(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //按类型查询项目
    @POST("wk/project/app/gy/apply/type/page")
    b0<ProjectListResponse> listProjectsByType(
            @HeaderMap Map<String, String> header,
            @Query("type") int type,
            @Body Map<String, Object> body);

    //投诉申请页面
    @POST("/wk/complaintunresolved/save")
    b0<BaseResponse> saveUnresolvedComplaint(
            @HeaderMap Map<String, String> header,
            @Body RightsBean body);
    //投诉对应项目
    @GET("/wk/workercomplaint/projectList")
    b0<WorkerComplaintProjectResponse> listComplaintProjects(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body);
    //投诉信息
    @POST("/wk/workercomplaint/getWorkerInfo")
    b0<ComplaintInfoResponse> getComplaintWorkerInfo(
            @HeaderMap Map<String, String> header);

    /**
     * Returns the same bean as getComplaintWorkerInfo, scoped by the projectJid query value.
     */
    @POST("/wk/workercomplaint/getProjectWorkerInfo")
    b0<ComplaintInfoResponse> getProjectWorkerComplaintInfo(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //投诉列表
    @POST("/wk/workercomplaint/page/gy")
    b0<ComplaintListResponse> listComplaints(
            @HeaderMap Map<String, String> header,
            @Body ComplaintListBean body);
    //投诉详情
    @POST("/wk/workercomplaint/getDetail")
    b0<ComplaintDetailResponse> getComplaintDetail(
            @HeaderMap Map<String, String> header,
            @Query("jid") String jid);

    //保存投诉
    @POST("/wk/workercomplaint/save")
    b0<BaseResponse> saveComplaint(
            @HeaderMap Map<String, String> header,
            @Body AddComplaintBean body);

    //保存投诉结果
    @POST("/wk/workercomplaint/saveResult")
    b0<BaseResponse<Object>> saveComplaintResult(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> params);

    //投诉消息数量
    @GET("/wk/workercomplaint/countMessage/gy")
    b0<BaseResponse<Integer>> countComplaintMessages(
            @HeaderMap Map<String, String> header);

    //我的班组
    @POST("/wk/team/page/myteam")
    b0<MyTeamResponse> listMyTeam(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //补卡申请列表
    @POST("/workmateapp/supplement/recordList")
    b0<MakeUpTimeListResponse> listMakeUpRecords(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body
    );

    //补卡申请
    @POST("/workmateapp/supplement/apply")
    b0<BaseResponse> applyMakeUp(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body
    );

    //补卡详情
    @POST("/workmateapp/supplement/detail")
    b0<MakeUpMessageResponse> getMakeUpDetail(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //申请加入项目
    @POST("/wk/wkworkerapplytoproject")
    b0<BooleanResponse> applyWorkerToProject(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //考勤日历
    @GET("/workmateapp/attend/calendar")
    b0<AttendanceCalendarResponse> getAttendCalendar(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> body
    );

    //逆地理编码
    @GET("/reverse_geocoding/v3")
    b0<InverseGeocodingResponse> reverseGeocode(
            @QueryMap(encoded = true) Map<String, Object> body);

    /**
     * ============================================================================================
     * 开户
     * ============================================================================================
     */
    //注册验证码
    @GET("/admin/user/userReg/{phone}")
    b0<SignUpCodeResponse> getSignUpCode(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    //查询手机号是否可更换
    @GET("/admin/user/checkPhoneCanChange")
    b0<BaseResponse<String>> checkPhoneCanChange(
            @HeaderMap Map<String, String> header,
            @Query("phone") String phone);

    //工行开户接口
    @POST("/wk/app/bindCard/icbcOpenAccount")
    b0<BaseResponse<String>> openIcbcAccount(
            @HeaderMap Map<String, String> header);

    /**
     * Both fence calls take projectJid as a query value; this one is a GET, the next a POST with
     * an empty body.
     */
    @GET("/workmateapp/workerElcRail/list")
    b0<ElcFenceDataResponse> listElcFenceData(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    @POST("/workmateapp/workerElcRail/getAttendInElc")
    b0<AttendInElcResponse> getAttendInElc(
            @HeaderMap Map<String, String> header,
            @Query("projectJid") String projectJid);

    //修改密码
    @PUT("/admin/user/passwd")
    b0<IntResponse> changePassword(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    //忘记密码验证码
    @GET("/admin/user/userPasswd/{phone}")
    b0<ForgetPasswordCodeResponse> getPasswordResetCode(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    //忘记密码
    @POST("/admin/user/userPasswd")
    b0<IntResponse> resetUserPassword(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * ============================================================================================
     * 消息
     * ============================================================================================
     */

    @POST("mallapp/umsmsg/msg/getMsgNum")
    b0<BaseResponse<Integer>> getMessageCount(
            @HeaderMap Map<String, String> header);

    //消息列表
    @GET("/admin/umsmsg/gy/pages")
    b0<MessageResponse> listMessages(
            @HeaderMap Map<String, String> header,
            @Query("size") int size,
            @Query("current") int current);

    //消息已读
    @POST("/admin/umsmsg/read/umsid")
    b0<BaseResponse> markMessageRead(
            @HeaderMap Map<String, String> header,
            @Query("umSid") String umSid);


    /**
     * ========================================盒子========================================
     */

    //金币消息
    @POST("mallapp/umsmsg/msg/getGoldMsg")
    b0<MessageResponse> getGoldMessages(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //金币记录
    @POST("workmateapp/worker/listGoldRecord")
    b0<BaseResponse<GoldRecordResponse>> listGoldRecords(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //交易记录
    @POST("mallapp/umsmsg/msg/getProdectMsg")
    b0<BaseResponse<TradeMsgResponse>> getProductMessages(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    /**
     * Takes no ids. Apart from headers the POST carries nothing, so it goes out with an empty
     * body.
     */
    @POST("mallapp/umsmsg/msg/clear")
    b0<BaseResponse> clearMessages(
            @HeaderMap Map<String, String> header);

    /**
     * This path and the next are relative, and both parse into DrawerMsgResponse, so that bean
     * must fit both messages.
     */
    @POST("mallapp/umsmsg/msg/getNewGoldMsg")
    b0<BaseResponse<DrawerMsgResponse>> getNewGoldMessage(
            @HeaderMap Map<String, String> header);

    @POST("mallapp/umsmsg/msg/getNewProdectMsg")
    b0<BaseResponse<DrawerMsgResponse>> getNewProductMessage(
            @HeaderMap Map<String, String> header);

    /**
     * The read and the write below share ReceiveAddrBean, so a field changed for one affects the
     * other.
     */
    @GET("mallapp/appProduct/receiveAddress")
    b0<BaseResponse<ReceiveAddrBean>> getReceiveAddress(
            @HeaderMap Map<String, String> header);

    @POST("mallapp/appProduct/setReceiveAddress")
    b0<BaseResponse> setReceiveAddress(
            @HeaderMap Map<String, String> header,
            @Body ReceiveAddrBean addrBean);

    /**
     * The int is always sent as decimal text in imgType.
     */
    @GET("mallapp/mmAttachment/getImgs")
    b0<UnlockImagesResponse> getUnlockImages(
            @HeaderMap Map<String, String> map,
            @Query("imgType") int type);

    /**
     * The data is a list of LotterSettingResponse, the same element type drawLottery returns
     * singly.
     */
    @GET("mallapp/mBox/getMMAwards")
    b0<BaseResponse<List<LotterSettingResponse>>> listLotteryAwards(
            @HeaderMap Map<String, String> map);

    //奖券抽奖
    @POST("mallapp/mBox/getLotter")
    b0<BaseResponse<LotterSettingResponse>> drawLottery(
            @HeaderMap Map<String, String> map);

    //解锁图片
    @POST("mallapp/mmUnLockRecord/unLockPicUpdateGoldNum")
    b0<BaseResponse<String>> updateUnlockGoldNum(
            @HeaderMap Map<String, String> header,
            @Body UnlockImageBean imageBean);

    //随机获取商品
    @POST("mallapp/appProduct/randomDetail")
    b0<BaseResponse<RecommendGoodsResponse>> getRandomProductDetail(
            @HeaderMap Map<String, String> header);

    //商城商品列表
    @POST("mallapp/appProduct/list")
    b0<GoodsListResponse> listProducts(
            @HeaderMap Map<String, String> header,
            @Body PageBean pageBean);

    //商城商品图片详情
    @POST("mallapp/appProduct/detailPicture")
    b0<GoodsPicResponse> getProductPictures(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    //商城商品描述详情
    @POST("mallapp/appProduct/detail")
    b0<GoodsDescResponse> getProductDetail(
            @HeaderMap Map<String, String> map,
            @Query("productId") String productId);

    //搜索历史记录清除
    @POST("mallapp/appProduct/cleanSelectHistory")
    b0<BaseResponse> clearSelectHistory(
            @HeaderMap Map<String, String> map);

    //搜索历史记录
    @GET("mallapp/appProduct/selectHistory")
    b0<BaseResponse<List<String>>> listSelectHistory(
            @HeaderMap Map<String, String> map);

    //用户订单管理
    @POST("mallapp/appOrder/orderManage")
    b0<OrderListResponse> listOrders(
            @HeaderMap Map<String, String> header,
            @Body OrderListBean listBean);

    //确认收货
    @POST("mallapp/appOrder/confirmReceipt")
    b0<BaseResponse> confirmOrderReceipt(
            @HeaderMap Map<String, String> header,
            @Query("orderId") String orderId);

    //订单生成
    @POST("mallapp/pay/generateOrderCode")
    b0<OrderResponse> generateOrderCode(
            @HeaderMap Map<String, String> header,
            @Body OrderBean orderBean);


    //添加订单
    @POST("mallapp/pay/addOrder")
    b0<BaseResponse<String>> addPayOrder(
            @HeaderMap Map<String, String> header,
            @Body PayBean payBean);

    //订单退款
    @POST("mallapp/pay/refund")
    b0<BaseResponse> refundOrder(
            @HeaderMap Map<String, String> header,
            @Query("orderId") String orderId);


    //查询是否注销账号
    @GET("/admin/app/user/closeaccount")
    b0<BaseResponse<String>> getCloseAccountStatus(
            @HeaderMap Map<String, String> map);

    //注销账号
    @POST("/admin/app/user/closeaccount")
    b0<BaseResponse> closeAccount(
            @HeaderMap Map<String, String> map,
            @Body RemoveAccountBean body);


    /**
     * ============================================================================================
     * 新银行卡
     * ============================================================================================
     */
    @POST("wk/bankcardbind")
    b0<BooleanResponse> createBankCard(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * Same path as createBankCard; only PUT versus POST separates the two requests.
     */
    @PUT("wk/bankcardbind")
    b0<BooleanResponse> addBankCardPut(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * This DELETE carries no body, so the binding is chosen only by the query entries; a null
     * value in the map throws.
     */
    @DELETE("wk/bankcardbind")
    b0<BooleanResponse> deleteBankCardBinding(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * Relative path, resolved against the base URL's path.
     */
    @GET("wk/bankinfo/upload/list")
    b0<BankListResponse> listBanks(
            @HeaderMap Map<String, String> map);

    /**
     * bankJid is a query value on a POST with an empty body; null omits it.
     */
    @POST("wk/bankcardbind/project/list")
    b0<BankCardBindProjectListResponse> listBankCardBindProjects(
            @HeaderMap Map<String, String> map,
            @Query("bankJid") String bankJid);

    /**
     * The binding data is sent in the body map.
     */
    @POST("wk/bankcardbind/bind/project")
    b0<BooleanResponse> bindProject(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);


    //工资结算列表
    @POST("wk/salarydetailworker/getDataByProjectWorker")
    b0<WageSettlementListResponse> listWageSettlementByProjectWorker(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * POST with parameters only in the query map; the body is empty.
     */
    @POST("wk/salarydetailworker/salary/all/project/detail")
    b0<SalaryPayrollListResponse> getAllProjectSalaryDetail(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //工资明细申诉
    @POST("wk/salarydetailcomplain")
    b0<BooleanResponse> submitSalaryComplain(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    /**
     * The Java parameter is named uid, but the wire key is salaryId. Renaming the parameter
     * changes nothing on the wire; changing the annotation value does.
     */
    @POST("wk/salarydetailworker/getDataBySalaryId")
    b0<SalaryNotConfirmDetailResponse> getSalaryNotConfirmDetail(
            @HeaderMap Map<String, String> map,
            @Query("salaryId") String uid);

    //工资确认列表
    @POST("wk/salarydetailworker/confirm/list")
    b0<SalaryDetailResponse> listSalaryConfirm(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //工资未确认数量
    @POST("wk/salarydetailworker/confirm/count")
    b0<IntResponse> countSalaryConfirm(
            @HeaderMap Map<String, String> map);

    //人脸确认工资
    @POST("wk/salarydetailworker/confirm/face")
    b0<SingleFaceCompareResponse> confirmSalaryByFace(
            @HeaderMap Map<String, String> map,
            @Body CheckSalaryBean bean);

    /**
     * projectJid is encoded into the path; null throws.
     */
    @GET("wk/wkprojectnotice/gy/{projectJid}")
    b0<NoticeResponse> getProjectNotice(
            @HeaderMap Map<String, String> map,
            @Path("projectJid") String projectJid);

    /**
     * Paging and filters go in the body map.
     */
    @POST("/wk/app/bindCard/listBankCard")
    b0<BankCardListResponse> listBankCards(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Paging and filters go in the body map, like the card list above.
     */
    @POST("/wk/app/bindCard/listProjectBindCard")
    b0<ProjectBindBankCardListResponse> listProjectBindCards(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * This call takes the same AddBankCardBean as the wk/bankcardbind calls, so the bean's fields
     * serve both sets of endpoints.
     */
    @POST("/wk/app/bindCard/addBankCard")
    b0<BaseResponse<Boolean>> addAppBankCard(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    /**
     * The card is named by the jid query value; a null jid drops it.
     */
    @POST("/wk/app/bindCard/deleteCard")
    b0<BaseResponse<Boolean>> deleteBankCard(
            @HeaderMap Map<String, String> map,
            @Query("jid") String jid);

    /**
     * Unlike its /wk/app/bindCard neighbours, this path has no leading slash, so it resolves
     * against the base URL's path.
     */
    @POST("wk/app/bindCard/countBindCard")
    b0<BankCardCountResponse> countBankCards(
            @HeaderMap Map<String, String> map);

    /**
     * Takes the same bean as addAppBankCard; the server receives whatever fields the caller fills.
     */
    @POST("/wk/app/bindCard/updateCard")
    b0<BaseResponse<Object>> updateBankCardInfo(
            @HeaderMap Map<String, String> map,
            @Body AddBankCardBean cardBean);

    @POST("/wk/app/bindCard/projectBindCard")
    b0<BaseResponse<Object>> bindProjectCard(
            @HeaderMap Map<String, String> map,
            @Body ProjectBindBankCardBean bindProjectCardListBean);

    /**
     * bindProjectJid names the binding, not the card; null omits it.
     */
    @POST("/wk/app/bindCard/projectUnBindCard")
    b0<BaseResponse<Object>> unbindProjectCard(
            @HeaderMap Map<String, String> map,
            @Query("bindProjectJid") String bindProjectJid);


    /**
     * ============================================================================================
     * 黑名单
     * ============================================================================================
     */

    @POST("wk/wkblacklist/appealListGy")
    b0<BlackAppealResultResponse> listBlackAppeals(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    /**
     * POST with filters only in the query map; null entries throw.
     */
    @POST("wk/wkblacklist/app/userBlackList")
    b0<BlackListResponse> listUserBlacklist(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> body);

    /**
     * blackId is a query value; null omits it.
     */
    @POST("wk/wkblacklist/app/blackForId")
    b0<BlackDetailResponse> getBlackDetail(
            @HeaderMap Map<String, String> map,
            @Query("blackId") String blackId);


    /**
     * The appeal content goes in the body map.
     */
    @POST("wk/wkblacklist/app/appeal")
    b0<BaseResponse<Boolean>> appealBlack(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> requestBody);


    /**
     * ============================================================================================
     * 临时工资调整
     * ============================================================================================
     */

    @POST("wk/salarytemporarychange/listData")
    b0<SalaryNotConfirmListResponse> listTemporarySalaryData(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * Has a leading slash, unlike listTemporarySalaryData above, so the two resolve from different
     * bases if the base URL has a path.
     */
    @POST("/wk/salarytemporarychange/page/gy")
    b0<TemporarySalaryListResponse> listTemporarySalaries(
            @HeaderMap Map<String, String> map,
            @Body Map<String, Object> body);

    /**
     * jid is a query value on a POST with an empty body.
     */
    @POST("/wk/salarytemporarychange/detail")
    b0<TemporarySalaryDetailResponse> getTemporarySalaryDetail(
            @HeaderMap Map<String, String> map,
            @Query("jid") String jid);

    /**
     * The adjustment travels as the body bean.
     */
    @POST("/wk/salarytemporarychange/saveData")
    b0<BaseResponse<Object>> saveTemporarySalary(
            @HeaderMap Map<String, String> map,
            @Body AddTemporarySalaryBean body);

    /**
     * GET whose filters come from the query map; null keys or values throw.
     */
    @GET("/wk/salarytemporarychange/getCurrentProject")
    b0<TemporarySalaryProjectResponse> getTemporarySalaryProject(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, Object> params);

    //获取令牌
    @FormUrlEncoded
    @POST("/auth/oauth/token")
    b0<TokenResponse> requestAccessTokenByForm(
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, Object> fieldMap);

    /**
     * Relative path with headers only; the POST body is empty.
     */
    @POST("workmateapp/worker/listFairy")
    b0<FairyListResponse> listFairies(
            @HeaderMap Map<String, String> header);

    /**
     * ============================================================================================
     * 人脸认证
     * ============================================================================================
     */
    @POST("/admin/userrealnameaudit/auto")
    b0<AuthenticateCheckResponse> autoCheckAuthenticate(
            @HeaderMap Map<String, String> header,
            @Body AuthenticateBean body);

    /**
     * phone is encoded into the path; null throws.
     */
    @GET("/admin/userrealnameaudit/get/{phone}")
    b0<AuthenticateStateResponse> getAuthenticateState(
            @HeaderMap Map<String, String> header,
            @Path("phone") String phone);

    /**
     * Takes the same AuthenticateBean as autoCheckAuthenticate and returns the same result type.
     */
    @PUT("/admin/userrealnameaudit/update/authType/auto")
    b0<AuthenticateCheckResponse> updateAuthTypeAuto(
            @HeaderMap Map<String, String> header,
            @Body AuthenticateBean body);

    /**
     * The image URL goes as a query value, so characters such as & and = are percent-encoded. A
     * null URL drops the parameter.
     */
    @PUT("/admin/user/userinfo/socialImage")
    b0<BooleanResponse> updateSocialImage(
            @HeaderMap Map<String, String> header,
            @Query("socialImage") String imageUrl);

    //人脸校验
    @POST("/deviceface/faceMatch/checkFace")
    b0<BaseResponse<Object>> checkFace(
            @HeaderMap Map<String, String> header,
            @Body d0 requestBody);

    //人脸比对
    @POST("/admin/user/matchFace/{userUid}")
    b0<FaceCompareResponse> matchUserFace(
            @HeaderMap Map<String, String> header,
            @Path("userUid") String userUid,
            @Body Map<String, Object> body);

    /**
     * Takes no header map, so it sends none of the per-call headers the other calls carry.
     */
    @GET("/admin/mobile/{phoneNumber}")
    b0<WorkerCheckResponse> checkWorkerMobile(
            @Path("phoneNumber") String phoneNumber);

    /**
     * The new phone data goes in the body of a PUT.
     */
    @PUT("/admin/user/change/phoneAccount")
    b0<BaseResponse<Object>> changePhoneAccount(
            @HeaderMap Map<String, String> header,
            @Body Map<String, Object> body);

    /**
     * Headers only; this read sits under /snap rather than /workmateapp.
     */
    @GET("/snap/signproject/list")
    b0<SalesSignProjectListResponse> listSalesSignProjects(
            @HeaderMap Map<String, String> header);


    @POST("/workmateapp/snapshot/business/sign")
    b0<BaseResponse<Object>> signBusinessSnapshot(
            @HeaderMap Map<String, String> header,
            @Body SalesAttendBean body);

    /**
     * POST with filters only in the query map; the body is empty.
     */
    @POST("/snap/signsnapshot/mySign")
    b0<SalesAttendanceListResponse> listMySalesSigns(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> map);

    /**
     * Headers only; the POST goes out with an empty body.
     */
    @POST("/workmateapp/snapshot/detail/list")
    b0<SignPageInsListResponse> listSignPageSnapshots(
            @HeaderMap Map<String, String> header);


    //上传轨迹
    @POST("/workmateapp/attend/uploadWorkerLocus")
    b0<BooleanResponse> uploadWorkerLocus(
            @HeaderMap Map<String, String> header,
            @Body UploadTrackBean trackBean);
}
