/*
 * Retrofit interface of the card/CRM server (base URL: the server root + "card/", set in the
 * MVPArt AppComponent). Every call is a form POST to the path named after the method and answers
 * the {status, info, data} envelope; uploads are multipart and downloadFile fetches any URL. The
 * user is named by the "token"/"ustoken" fields, which carry the user's mobile. Arguments are
 * listed in the order CommonRepository passes them, with the field names their callers mean.
 */
package com.video.edit.skt.card;

import com.video.edit.skt.card.entity.AdGet;
import com.video.edit.skt.card.entity.ArticleBean;
import com.video.edit.skt.card.entity.BgmBean;
import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.God;
import com.video.edit.skt.card.entity.GodEditBefore;
import com.video.edit.skt.card.entity.GodInfo;
import com.video.edit.skt.card.entity.GodRead;
import com.video.edit.skt.card.entity.GodSourceBean;
import com.video.edit.skt.card.entity.GodTagBefore;
import com.video.edit.skt.card.entity.GodTags;
import com.video.edit.skt.card.entity.Radar;
import com.video.edit.skt.card.entity.RadarClue;
import com.video.edit.skt.card.entity.RadarDesinfo;
import com.video.edit.skt.card.entity.RadarInfo;
import com.video.edit.skt.card.entity.SetBgmBean;
import com.video.edit.skt.card.response.AdGetResponse;
import com.video.edit.skt.card.response.AdgetposterResponse;
import com.video.edit.skt.card.response.AuthenticationstatusResponse;
import com.video.edit.skt.card.response.CardShowStyleDoneResponse;
import com.video.edit.skt.card.response.CardShowStyleEditResponse;
import com.video.edit.skt.card.response.CardbasicInfoResponse;
import com.video.edit.skt.card.response.CardlabelResponse;
import com.video.edit.skt.card.response.CardsetBaseInfoResponse;
import com.video.edit.skt.card.response.GodFollowBeforeResponse;
import com.video.edit.skt.card.response.GodfollowDivSubmitResponse;
import com.video.edit.skt.card.response.GodfollowSubmitResponse;
import com.video.edit.skt.card.response.Map_cityResponse;
import com.video.edit.skt.card.response.PublatlngResponse;
import com.video.edit.skt.card.response.PublbsqqResponse;
import com.video.edit.skt.card.response.UploadUploadAudioResonse;
import com.video.edit.skt.card.response.card_showStyleResponse;
import com.video.edit.skt.card.response.godform_dataResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * All the form methods follow Retrofit's field rules: a null String argument is left out of the
 * body, while int fields are always sent, including 0. To send an empty value, pass "". Each
 * subscription to a returned Observable makes its own request.
 */
public interface CommonService {
    /**
     * A paged list query: page and the filters travel as strings, and only jump_type is an int. A
     * null keywords is dropped from the form.
     */
    @FormUrlEncoded
    @POST("adGetNew")
    Observable<AdGetResponse> adGetNew(
            @Field("token") String token,
            @Field("ustoken") String ustoken,
            @Field("page") String page,
            @Field("tab_id") String tabId,
            @Field("cate_id") String cateId,
            @Field("lastnews_sort") String lastnewsSort,
            @Field("is_job") String isJob,
            @Field("jump_type") int jumpType,
            @Field("keywords") String keywords);

    /**
     * source, customer and history are ints and always sent, so 0 reaches the server as a value
     * rather than as a missing filter.
     */
    @FormUrlEncoded
    @POST("adGet")
    Observable<AdGet> adGet(
            @Field("token") String token,
            @Field("ustoken") String ustoken,
            @Field("source") int source,
            @Field("customer") int customer,
            @Field("history") int history,
            @Field("type_name") String typeName,
            @Field("status") String status);

    /**
     * ustoken comes before token here, unlike in most calls; mobile is a separate third field.
     */
    @FormUrlEncoded
    @POST("recommendArticle")
    Observable<ArticleBean> recommendArticle(
            @Field("ustoken") String ustoken,
            @Field("token") String token,
            @Field("mobile") String mobile);

    /**
     * article_ids is one string, so the caller must join several ids; the answer is the bare
     * CurJson result.
     */
    @FormUrlEncoded
    @POST("setBaseInfo")
    Observable<CurJson> setBaseInfo(
            @Field("article_ids") String articleIds,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Sends token but no ustoken; type filters the list and page is an int.
     */
    @FormUrlEncoded
    @POST("myArticle")
    Observable<ArticleBean> myArticle(
            @Field("token") String token,
            @Field("type") String type,
            @Field("page") int page);

    /**
     * Shares its response type with AdgetposterSimple.
     */
    @FormUrlEncoded
    @POST("Adgetposter")
    Observable<AdgetposterResponse> Adgetposter(@Field("token") String token, @Field("ustoken") String ustoken);

    /**
     * Has no ustoken field and names the user by token alone.
     */
    @FormUrlEncoded
    @POST("AdgetposterSimple")
    Observable<AdgetposterResponse> AdgetposterSimple(@Field("token") String token);

    /**
     * Looks up by id only; no user fields are sent.
     */
    @FormUrlEncoded
    @POST("radarDesinfo")
    Observable<RadarDesinfo> radarDesinfo(@Field("id") String id);

    /**
     * A paged search with an int page; a null keywords is omitted from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("radar")
    Observable<Radar> radar(
            @Field("page") int page,
            @Field("keywords") String keywords,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Sends token but no ustoken, with id after it, unlike radarInfo, which sends both user
     * fields.
     */
    @FormUrlEncoded
    @POST("radarClue")
    Observable<RadarClue> radarClue(@Field("page") int page, @Field("token") String token, @Field("id") String id);

    /**
     * look is an int and always sent with the record id; the answer is the bare CurJson result.
     */
    @FormUrlEncoded
    @POST("doneLook")
    Observable<CurJson> doneLook(
            @Field("id") String id,
            @Field("look") int look,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * fillter keeps that spelling as the form key; sort and fillter are free strings passed
     * through as given.
     */
    @FormUrlEncoded
    @POST("god")
    Observable<God> god(
            @Field("page") int page,
            @Field("sort") String sort,
            @Field("fillter") String fillter,
            @Field("keywords") String keywords,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * id comes before page here, while godInfo and godFollow put page first.
     */
    @FormUrlEncoded
    @POST("godSource")
    Observable<GodSourceBean> godSource(
            @Field("id") String id,
            @Field("page") int page,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Uses keyword, in the singular, as its key, and sends token without ustoken, with id after
     * token.
     */
    @FormUrlEncoded
    @POST("godform_data")
    Observable<godform_dataResponse> godform_data(
            @Field("page") int page,
            @Field("token") String token,
            @Field("id") String id,
            @Field("keyword") String keyword);

    /**
     * Acts on one record by id and returns only the CurJson result.
     */
    @FormUrlEncoded
    @POST("doneGod")
    Observable<CurJson> doneGod(
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Has the same arguments and response type as godFollow; only the path differs.
     */
    @FormUrlEncoded
    @POST("godInfo")
    Observable<GodInfo> godInfo(
            @Field("page") int page,
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Also returns GodInfo, so one class parses the answers of both calls.
     */
    @FormUrlEncoded
    @POST("godFollow")
    Observable<GodInfo> godFollow(
            @Field("page") int page,
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Looks up per id and sends both user fields.
     */
    @FormUrlEncoded
    @POST("godTags")
    Observable<GodTags> godTags(
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Takes the same two user fields as card_showStyleEdit and card_showStyleDone.
     */
    @FormUrlEncoded
    @POST("card_showStyle")
    Observable<card_showStyleResponse> card_showStyle(@Field("token") String token, @Field("ustoken") String ustoken);

    /**
     * Sends token alone, with no ustoken.
     */
    @FormUrlEncoded
    @POST("Authenticationstatus")
    Observable<AuthenticationstatusResponse> Authenticationstatus(@Field("token") String token);

    /**
     * Sends no user fields; citylimit goes as a string, not a boolean.
     */
    @FormUrlEncoded
    @POST("Map_city")
    Observable<Map_cityResponse> Map_city(
            @Field("keywords") String keywords,
            @Field("city") String city,
            @Field("citylimit") String citylimit);

    /**
     * Sends the same id and user fields as godfollowSubmit, without content.
     */
    @FormUrlEncoded
    @POST("godFollowBefore")
    Observable<GodFollowBeforeResponse> godFollowBefore(
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * content is a single form field; a null content is left out.
     */
    @FormUrlEncoded
    @POST("godfollowSubmit")
    Observable<GodfollowSubmitResponse> godfollowSubmit(
            @Field("id") String id,
            @Field("content") String content,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Has the same fields as godfollowSubmit, under its own path and response type.
     */
    @FormUrlEncoded
    @POST("godfollowDivSubmit")
    Observable<GodfollowDivSubmitResponse> godfollowDivSubmit(
            @Field("id") String id,
            @Field("content") String content,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Sends both user fields and no id.
     */
    @FormUrlEncoded
    @POST("CardbasicInfo")
    Observable<CardbasicInfoResponse> CardbasicInfo(@Field("token") String token, @Field("ustoken") String ustoken);

    /**
     * Twenty-eight fields in one form, identified by id rather than token. Any null argument is
     * omitted, so a caller that passes only some values sends only those. Multi-valued data such
     * as tags and photos each travel as a single string.
     */
    @FormUrlEncoded
    @POST("CardsetBaseInfo")
    Observable<CardsetBaseInfoResponse> CardsetBaseInfo(
            @Field("id") String id,
            @Field("pic") String pic,
            @Field("store_bg") String storeBg,
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("company_name") String companyName,
            @Field("birthday") String birthday,
            @Field("sex") String sex,
            @Field("mobile") String mobile,
            @Field("wx") String wx,
            @Field("position") String position,
            @Field("email") String email,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("voice") String voice,
            @Field("introduction") String introduction,
            @Field("tags") String tags,
            @Field("photos") String photos,
            @Field("video") String video,
            @Field("video_pic") String videoPic,
            @Field("guide") String guide,
            @Field("wx_ewm") String wxEwm,
            @Field("store_name") String storeName,
            @Field("telephone") String telephone,
            @Field("vr_pic") String vrPic,
            @Field("vr_url") String vrUrl);

    /**
     * Sends the coordinates as strings exactly as given, with no user fields.
     */
    @FormUrlEncoded
    @POST("publatlng")
    Observable<PublatlngResponse> publatlng(@Field("lat") String lat, @Field("lng") String lng);

    /**
     * Sends keyword and city only, with no user fields.
     */
    @FormUrlEncoded
    @POST("publbsqq")
    Observable<PublbsqqResponse> publbsqq(@Field("keyword") String keyword, @Field("city") String city);

    /**
     * Takes the same two user fields as card_showStyle, under a different path and response type.
     */
    @FormUrlEncoded
    @POST("card_showStyleEdit")
    Observable<CardShowStyleEditResponse> card_showStyleEdit(@Field("token") String token, @Field("ustoken") String ustoken);

    /**
     * style and bg follow the user fields; a null bg is left out of the form.
     */
    @FormUrlEncoded
    @POST("card_showStyleDone")
    Observable<CardShowStyleDoneResponse> card_showStyleDone(
            @Field("token") String token,
            @Field("ustoken") String ustoken,
            @Field("style") String style,
            @Field("bg") String bg);

    /**
     * Sends token only.
     */
    @FormUrlEncoded
    @POST("bgmList")
    Observable<BgmBean> bgmList(@Field("token") String token);

    /**
     * id and is_bgm are ints and both always sent, so id 3 with is_bgm 0 posts id=3 and is_bgm=0
     * along with token.
     */
    @FormUrlEncoded
    @POST("setBgm")
    Observable<SetBgmBean> setBgm(@Field("token") String token, @Field("id") int id, @Field("is_bgm") int isBgm);

    /**
     * Names the user by ustoken, with saver as a second field, and sends no token.
     */
    @FormUrlEncoded
    @POST("photosList")
    Observable<PhotosListBean> photosList(
            @Field("page") int page,
            @Field("ustoken") String ustoken,
            @Field("saver") String saver);

    /**
     * Sends only name and pic; the form has no user field.
     */
    @FormUrlEncoded
    @POST("createPhotosCate")
    Observable<CurJson> createPhotosCate(@Field("name") String name, @Field("pic") String pic);

    /**
     * A paged list for one int category id, with the same response type as photosList.
     */
    @FormUrlEncoded
    @POST("photosCateList")
    Observable<PhotosListBean> photosCateList(@Field("page") int page, @Field("id") int id);

    /**
     * Renames the category by int id.
     */
    @FormUrlEncoded
    @POST("setPhotosCateName")
    Observable<CurJson> setPhotosCateName(@Field("id") int id, @Field("name") String name);

    /**
     * Sets the category picture by int id.
     */
    @FormUrlEncoded
    @POST("setPhotosCatePic")
    Observable<CurJson> setPhotosCatePic(@Field("id") int id, @Field("pic") String pic);

    /**
     * Each list element becomes its own pic field, so ["a","b"] with id 5 sends pic=a, pic=b and
     * id=5. An empty list sends no pic field.
     */
    @FormUrlEncoded
    @POST("photosAdd")
    Observable<CurJson> photosAdd(@Field("pic") List<String> pic, @Field("id") int id);

    /**
     * id is an int here, unlike the string ids of the god and radar calls.
     */
    @FormUrlEncoded
    @POST("setPhotosName")
    Observable<CurJson> setPhotosName(@Field("id") int id, @Field("name") String name);

    /**
     * Each id is sent as a separate ids field, so [1, 2] gives ids=1&ids=2.
     */
    @FormUrlEncoded
    @POST("photosDel")
    Observable<CurJson> photosDel(@Field("ids") List<Integer> ids);

    /**
     * Deletes one category by its int id.
     */
    @FormUrlEncoded
    @POST("photosCateDel")
    Observable<CurJson> photosCateDel(@Field("id") int id);

    /**
     * Sends only the voice field and is answered with the same response type as CardsetBaseInfo.
     */
    @FormUrlEncoded
    @POST("saveVoiceInfo")
    Observable<CardsetBaseInfoResponse> saveVoiceInfo(@Field("voice") String voice);

    /**
     * Looks up by id alone.
     */
    @FormUrlEncoded
    @POST("Cardlabel")
    Observable<CardlabelResponse> Cardlabel(@Field("id") String id);

    /**
     * Sends page first, then id and both user fields.
     */
    @FormUrlEncoded
    @POST("radarInfo")
    Observable<RadarInfo> radarInfo(
            @Field("page") int page,
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Returns the same type as godTagClick, so one class parses both answers.
     */
    @FormUrlEncoded
    @POST("godTagBefore")
    Observable<GodTagBefore> godTagBefore(
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * tag_id picks the tag for the record named by id.
     */
    @FormUrlEncoded
    @POST("godTagClick")
    Observable<GodTagBefore> godTagClick(
            @Field("id") String id,
            @Field("tag_id") String tagId,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * Sends the same id and user fields as godEditSubmit, without the edited values.
     */
    @FormUrlEncoded
    @POST("godEditBefore")
    Observable<GodEditBefore> godEditBefore(
            @Field("id") String id,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * sex is an int here, while CardsetBaseInfo sends sex as a string. Null strings are dropped,
     * so only non-null values reach the form.
     */
    @FormUrlEncoded
    @POST("godEditSubmit")
    Observable<CurJson> godEditSubmit(
            @Field("id") String id,
            @Field("name") String name,
            @Field("sex") int sex,
            @Field("mobile") String mobile,
            @Field("company") String company,
            @Field("birthday") String birthday,
            @Field("wx") String wx,
            @Field("position") String position,
            @Field("email") String email,
            @Field("area") String area,
            @Field("address") String address,
            @Field("remark") String remark,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /**
     * img is a single string field, posted with both user fields.
     */
    @FormUrlEncoded
    @POST("Godread")
    Observable<GodRead> Godread(
            @Field("img") String img,
            @Field("token") String token,
            @Field("ustoken") String ustoken);

    /** Stores one picture (multipart "file" plus ustoken, platform and version) and answers its path. */
    @Multipart
    @POST("upImageFile")
    Observable<UploadImageFile> upImageFile(@Part List<MultipartBody.Part> parts);

    /** Stores an audio or video file and answers its path. */
    @Multipart
    @POST("uploadUploadAudio")
    Observable<UploadUploadAudioResonse> uploadUploadAudio(@Part List<MultipartBody.Part> parts);

    /** Same upload as a plain Call, so the caller can follow the body's progress. */
    @Multipart
    @POST("uploadUploadAudio")
    Call<UploadUploadAudioResonse> uploadUploadAudio2(@Part List<MultipartBody.Part> parts);

    /** Streams the file at url (absolute, or relative to the card base URL). */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
