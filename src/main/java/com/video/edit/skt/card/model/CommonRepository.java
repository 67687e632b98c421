/*
 * Gathers the app's server calls behind one model object. Almost every method asks the repository
 * manager for the CommonService Retrofit interface and passes its arguments straight through. It
 * hands back the service's Observable or Call untouched, so the caller picks threads and decides
 * when to subscribe. The manager is the only shared state, and no call depends on another having
 * run first. The three upload methods differ: they build a multipart form from a local File plus a
 * stored user token, the platform name and the app version code. setPhotosCateName is the one
 * place that picks between two endpoints.
 */
package com.video.edit.skt.card.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.video.edit.skt.card.CommonService;
import com.video.edit.skt.card.PhotosListBean;
import com.video.edit.skt.card.UploadImageFile;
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
import com.video.edit.skt.card.utils.FileRequestBody;
import com.video.edit.skt.card.utils.RetrofitCallback;

import io.reactivex.Observable;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommonRepository implements IModel {
    /**
     * Given at construction; each method fetches CommonService from it on every call rather than
     * holding the service in a field.
     */
    private IRepositoryManager mManager;

    public CommonRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Nothing is kept here besides the manager, so there is nothing to free; any subscription made
     * on a returned Observable belongs to the caller.
     */
    @Override
    public void onDestroy() {

    }


    /**
     * 广告列表
     */
    public Observable<AdGetResponse> adGetNew(String token, String ustoken, String page, String tabId, String cateId, String lastnewsSort, String isJob, int jumpType, String keywords) {
        // Forwards all nine arguments in the order declared; only jumpType is an int, so swapping two
        // of the String arguments still compiles.
        return mManager.createRetrofitService(CommonService.class)
                .adGetNew(token, ustoken, page, tabId, cateId, lastnewsSort, isJob, jumpType, keywords);
    }


    /**
     * Unlike adGetNew, source, customer and history go as ints; all are forwarded in the same order
     * they are declared.
     */
    public Observable<AdGet> adGet(String token, String ustoken, int source, int customer, int history, String typeName, String status) {
        return mManager.createRetrofitService(CommonService.class)
                .adGet(token,
                        ustoken,
                        source,
                        customer,
                        history,
                        typeName,
                        status
                );
    }

    /**
     * 获取推荐内容
     *
     * @param ustoken
     * @param token
     */
    public Observable<ArticleBean> recommendArticle(String ustoken, String token, String mobile) {
        // Passes ustoken, token and mobile unchanged, with mobile as the third argument.
        return mManager.createRetrofitService(CommonService.class)
                .recommendArticle(ustoken,
                        token,
                        mobile);
    }

    public Observable<CurJson> setBaseInfo(String articleIds, String token, String ustoken) {
        // Sends articleIds as one value per call; each request emits its own CurJson.
        return mManager.createRetrofitService(CommonService.class)
                .setBaseInfo(
                        articleIds,
                        token,
                        ustoken
                );
    }

    /**
     * 获取我的内容
     *
     * @param token
     */
    public Observable<ArticleBean> myArticle(String token, String type, int page) {
        // page is passed through as given; nothing here counts pages, so the caller keeps track of
        // which page it asks for next.
        return mManager.createRetrofitService(CommonService.class)
                .myArticle(token,
                        type,
                        page);
    }

    /**
     * 广告弹窗
     *
     * @param token
     * @param ustoken
     */
    public Observable<AdgetposterResponse> Adgetposter(String token, String ustoken) {
        // This version sends token and ustoken; RadarRepository reaches a separate one-argument
        // AdgetposterSimple on the same service.
        return mManager.createRetrofitService(CommonService.class)
                .Adgetposter(token,
                        ustoken);
    }

    /**
     * 雷达详情
     *
     * @param id
     */
    public Observable<RadarDesinfo> radarDesinfo(String id) {
        // Takes only an id and sends no token with it.
        return mManager.createRetrofitService(CommonService.class)
                .radarDesinfo(id);
    }

    /**
     * 雷达列表
     *
     * @param keywords
     * @param token
     * @param ustoken
     */
    public Observable<Radar> radar(int page, String keywords, String token, String ustoken) {
        // page comes first here but later in myArticle and godSource, so arguments must
        // be matched to each method's own order.
        return mManager.createRetrofitService(CommonService.class)
                .radar(page,
                        keywords,
                        token,
                        ustoken);
    }

    /**
     * Pages through entries for one id, with page leading as in radar.
     */
    public Observable<RadarClue> radarClue(int page, String token, String id) {
        return mManager.createRetrofitService(CommonService.class)
                .radarClue(page,
                        token,
                        id);
    }


    public Observable<CurJson> doneLook(String id, int look, String token, String ustoken) {
        // look is an int here, between String arguments.
        return mManager.createRetrofitService(CommonService.class)
                .doneLook(
                        id,
                        look,
                        token,
                        ustoken
                );
    }


    public Observable<God> god(int page, String sort, String fillter, String keywords, String token, String ustoken) {
        // Six values pass straight through; sort is a String here.
        return mManager.createRetrofitService(CommonService.class)
                .god(page, sort, fillter, keywords, token, ustoken);
    }

    public Observable<GodSourceBean> godSource(String id, int page, String token, String ustoken) {
        // Here id precedes page, while god and godInfo lead with page.
        return mManager.createRetrofitService(CommonService.class)
                .godSource(
                        id,
                        page,
                        token,
                        ustoken
                );
    }

    public Observable<godform_dataResponse> godform_data(int page, String token, String id, String keyword) {
        // keyword is forwarded as given; nothing here trims it or replaces null.
        return mManager.createRetrofitService(CommonService.class)
                .godform_data(
                        page,
                        token,
                        id,
                        keyword
                );
    }

    public Observable<CurJson> doneGod(String id, String token, String ustoken) {
        // id is a single String, so joining several ids into it is left to the caller.
        return mManager.createRetrofitService(CommonService.class)
                .doneGod(
                        id,
                        token,
                        ustoken
                );
    }

    public Observable<GodInfo> godInfo(int page, String id, String token, String ustoken) {
        // Shares its argument list and its GodInfo result type with godFollow below; the two
        // differ only in the service method called.
        return mManager.createRetrofitService(CommonService.class)
                .godInfo(
                        page,
                        id,
                        token,
                        ustoken
                );
    }

    public Observable<GodInfo> godFollow(int page, String id, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .godFollow(
                        page,
                        id,
                        token,
                        ustoken
                );
    }

    public Observable<GodTags> godTags(String id, String token, String ustoken) {
        // Returns GodTags; the related godTagBefore and godTagClick further down return
        // GodTagBefore instead.
        return mManager.createRetrofitService(CommonService.class)
                .godTags(
                        id,
                        token,
                        ustoken
                );
    }

    public Observable<card_showStyleResponse> card_showStyle(String token, String ustoken) {
        // Fetches by token and ustoken; the later card_showStyleEdit sends the same pair and
        // card_showStyleDone adds a style and a bg value.
        return mManager.createRetrofitService(CommonService.class)
                .card_showStyle(
                        token,
                        ustoken
                );
    }

    public Observable<AuthenticationstatusResponse> Authenticationstatus(String token) {
        // Needs only the token.
        return mManager.createRetrofitService(CommonService.class)
                .Authenticationstatus(
                        token
                );
    }


    public Call<ResponseBody> downloadFile(String url) {
        // Returns a plain Retrofit Call instead of an Observable, so nothing is sent until the
        // caller runs execute or enqueue (once only per Call), and the ResponseBody it yields must
        // be closed after reading.
        return mManager.createRetrofitService(CommonService.class)
                .downloadFile(
                        url
                );
    }

    public Observable<Map_cityResponse> Map_city(String keywords, String city, String citylimit) {
        // Sends no token; keywords, city and citylimit go out as given, with citylimit as a
        // String.
        return mManager.createRetrofitService(CommonService.class)
                .Map_city(
                        keywords,
                        city,
                        citylimit
                );
    }

    public Observable<GodFollowBeforeResponse> godFollowBefore(String id, String token, String ustoken) {
        // id is also taken by godfollowSubmit and godfollowDivSubmit, but nothing here
        // forces this call to run before those.
        return mManager.createRetrofitService(CommonService.class)
                .godFollowBefore(
                        id,
                        token,
                        ustoken
                );
    }

    public Observable<GodfollowSubmitResponse> godfollowSubmit(String id, String content, String token, String ustoken) {
        // content is passed on as given; no conversion happens here.
        return mManager.createRetrofitService(CommonService.class)
                .godfollowSubmit(
                        id,
                        content,
                        token,
                        ustoken
                );
    }

    public Observable<GodfollowDivSubmitResponse> godfollowDivSubmit(String id, String content, String token, String ustoken) {
        // Likewise content is passed on as given.
        return mManager.createRetrofitService(CommonService.class)
                .godfollowDivSubmit(
                        id,
                        content,
                        token,
                        ustoken
                );
    }

    public Observable<CardbasicInfoResponse> CardbasicInfo(String token, String ustoken) {
        // Same token and ustoken pair as card_showStyle, answered with CardbasicInfoResponse.
        return mManager.createRetrofitService(CommonService.class)
                .CardbasicInfo(
                        token,
                        ustoken
                );
    }

    public Observable<CardsetBaseInfoResponse> CardsetBaseInfo(String id, String pic, String storeBg, String name, String cover, String companyName, String birthday, String sex, String mobile, String wx, String position, String email, String province, String city, String area, String address, String voice, String introduction, String tags, String photos, String video, String videoPic, String guide, String wxEwm, String storeName, String telephone, String vrPic, String vrUrl) {
        // All 28 arguments are Strings forwarded by position, so this order must match
        // CommonService exactly; a swapped pair still compiles and hands each value to the wrong
        // slot. No token is sent.
        return mManager.createRetrofitService(CommonService.class)
                .CardsetBaseInfo(
                        id,
                        pic,
                        storeBg,
                        name,
                        cover,
                        companyName,
                        birthday,
                        sex,
                        mobile,
                        wx,
                        position,
                        email,
                        province,
                        city,
                        area,
                        address,
                        voice,
                        introduction,
                        tags,
                        photos,
                        video,
                        videoPic,
                        guide,
                        wxEwm,
                        storeName,
                        telephone,
                        vrPic,
                        vrUrl
                );
    }

    public Observable<PublatlngResponse> publatlng(String lat, String lng) {
        // lat and lng go as Strings, so the caller chooses how they are formatted; no token is
        // sent.
        return mManager.createRetrofitService(CommonService.class)
                .publatlng(
                        lat,
                        lng
                );
    }

    public Observable<PublbsqqResponse> publbsqq(String keyword, String city) {
        // Passes keyword and city only, without a token.
        return mManager.createRetrofitService(CommonService.class)
                .publbsqq(
                        keyword,
                        city
                );
    }

    /**
     * 上传单张图片
     *
     * @param file
     */
    public Observable<UploadImageFile> upImageFile(File file) {
        // Starts out as if the file were missing, so any failure of the check below also counts as
        // missing.
        boolean flag = true;
        try {
            // exists() can throw, for example a SecurityException when access is denied; the catch
            // treats that the same as a missing file.
            flag = !file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        if (flag) {
            // Reports the missing file through the Observable's error path instead of throwing, so
            // subscribers see it in onError and no request is made.
            return Observable.error(new Throwable("文件不存在:" + (file == null ? null : file.getAbsolutePath())));
        }
        // OkHttp reads the file when it writes the body, not here, so a file removed after the
        // check still fails at send time.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part's filename is URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg" and
        // non-ASCII characters become percent sequences.
        builder.addFormDataPart("file", URLEncoder.encode(file.getName()), fileBody);
        // The token is read from SharedPreferences under "ustoken", not taken as a parameter, so
        // it must be stored before uploading or the default value is sent.
        builder.addFormDataPart("ustoken", "" + SPUtils.getInstance().getString("ustoken", ""));
        builder.addFormDataPart("platform", "android");
        // The int version code becomes text through the string concatenation.
        builder.addFormDataPart("version", "" + AppUtils.getAppVersionCode());
        MultipartBody multipartBody = builder.build();
        // Only the list of parts goes to the service; the built body itself is not sent.
        List<MultipartBody.Part> parts = multipartBody.parts();
        // delay(2, SECONDS) holds a successful result back by two seconds and emits it on RxJava's
        // computation scheduler, while an error is passed on without that wait.
        return mManager.createRetrofitService(CommonService.class).upImageFile(parts).delay(2, TimeUnit.SECONDS);
    }

    /**
     * Sends token and ustoken only.
     */
    public Observable<CardShowStyleEditResponse> card_showStyleEdit(String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .card_showStyleEdit(
                        token,
                        ustoken
                );
    }

    public Observable<CardShowStyleDoneResponse> card_showStyleDone(String token, String ustoken, String style, String bg) {
        // Adds style and bg to the token and ustoken; all four are Strings.
        return mManager.createRetrofitService(CommonService.class)
                .card_showStyleDone(
                        token,
                        ustoken,
                        style,
                        bg
                );
    }

    //音乐
    public Observable<BgmBean> bgmList(String token) {
        return mManager.createRetrofitService(CommonService.class)
                .bgmList(
                        token
                );
    }

    public Observable<SetBgmBean> setBgm(String token, int id, int isBgm) {
        // id and isBgm are ints passed unchanged after the token.
        return mManager.createRetrofitService(CommonService.class)
                .setBgm(
                        token,
                        id,
                        isBgm
                );
    }


    // 相册 /////////////////////////////////////////////////////////
    public Observable<PhotosListBean> photosList(int page, String ustoken, String saver) {
        // Uses ustoken where most calls above say token; page leads, as in radar.
        return mManager.createRetrofitService(CommonService.class)
                .photosList(
                        page,
                        ustoken,
                        saver
                );
    }

    public Observable<CurJson> createPhotosCate(String name, String pic) {
        return mManager.createRetrofitService(CommonService.class)
                .createPhotosCate(
                        name,
                        pic
                );
    }

    /**
     * Sends page and id with no token at all.
     */
    public Observable<PhotosListBean> photosCateList(int page, int id) {
        return mManager.createRetrofitService(CommonService.class)
                .photosCateList(
                        page,
                        id
                );
    }

    /**
     * 修改相册分类：pic 为空时修改名字，否则修改封面
     *
     * @param id
     * @param name
     * @param pic
     */
    public Observable<CurJson> setPhotosCateName(int id, String name, String pic) {
        // TextUtils.isEmpty treats null and "" alike, so both take the first branch, which sends
        // id and name. Any other pic takes the second branch, which sends id and pic and leaves
        // the name out.
        if (TextUtils.isEmpty(pic)) {
            //修改名字
            return mManager.createRetrofitService(CommonService.class)
                    .setPhotosCateName(
                            id,
                            name
                    );
        } else {
            //修改封面
            return mManager.createRetrofitService(CommonService.class)
                    .setPhotosCatePic(
                            id,
                            pic
                    );
        }
    }

    /**
     * 相册增加
     *
     * @param pic
     * @param id
     */
    public Observable<CurJson> photosAdd(List<String> pic, int id) {
        // The list is forwarded as one argument; an empty list is not checked here and still makes
        // a request.
        return mManager.createRetrofitService(CommonService.class)
                .photosAdd(pic, id);
    }

    /**
     * 设置相册名称
     *
     * @param id
     * @param name
     */
    public Observable<CurJson> setPhotosName(int id, String name) {
        // Same id and name pair as the name branch of setPhotosCateName, but it goes to a
        // different service method.
        return mManager.createRetrofitService(CommonService.class)
                .setPhotosName(id,
                        name
                );
    }

    public Observable<CurJson> photosDel(List<Integer> ids) {
        // All ids go in one request; nothing here checks for an empty list or duplicates.
        return mManager.createRetrofitService(CommonService.class)
                .photosDel(ids);
    }

    public Observable<CurJson> photosCateDel(int id) {
        // Takes a single int id, not a list as photosDel does.
        return mManager.createRetrofitService(CommonService.class)
                .photosCateDel(id);
    }


    public Observable<CardsetBaseInfoResponse> saveVoiceInfo(String voice) {
        // Sends only the voice url, with no token, and answers with the same response type as
        // CardsetBaseInfo.
        return mManager.createRetrofitService(CommonService.class)
                .saveVoiceInfo(
                        voice
                );
    }

    public Observable<CardlabelResponse> Cardlabel(String id) {
        return mManager.createRetrofitService(CommonService.class)
                .Cardlabel(
                        id
                );
    }

    /**
     * 上传音乐文件
     *
     * @param file
     */
    public Observable<UploadUploadAudioResonse> uploadUploadAudio(File file) {
        // Same existence check as upImageFile; a null file also lands here, because the
        // NullPointerException from exists() is caught and counted as missing.
        boolean flag = true;
        try {
            flag = !file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        if (flag) {
            // This error message leaves out the path, unlike the one in upImageFile.
            return Observable.error(new Throwable("文件不存在"));
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", URLEncoder.encode(file.getName()), fileBody);
        builder.addFormDataPart("ustoken", "" + SPUtils.getInstance().getString("ustoken", ""));
        builder.addFormDataPart("platform", "android");
        builder.addFormDataPart("version", "" + AppUtils.getAppVersionCode());
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        // Unlike upImageFile, the service Observable is returned without the two-second delay.
        return mManager.createRetrofitService(CommonService.class).
                uploadUploadAudio(
                        parts
                );
    }

    /**
     * Callback-based variant that returns at once; the outcome reaches the caller only through
     * callback.
     */
    public void uploadUploadAudio2(File file, RetrofitCallback<UploadUploadAudioResonse> callback) {
        boolean flag = true;
        try {
            flag = !file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        // A missing or null file ends the method here, after reporting it through callback's
        // onFailure with a call that is never sent (Kotlin callbacks refuse a null call).
        if (flag) {
            callback.onFailure(mManager.createRetrofitService(CommonService.class).uploadUploadAudio2(new java.util.ArrayList<>()), new Throwable("文件不存在"));
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The plain body is wrapped in FileRequestBody with callback, so the same callback object
        // goes both to this wrapper and to enqueue below.
        FileRequestBody<UploadUploadAudioResonse> fileRequestBody = new FileRequestBody<UploadUploadAudioResonse>(fileBody, callback);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", URLEncoder.encode(file.getName()), fileRequestBody);
        builder.addFormDataPart("ustoken", "" + SPUtils.getInstance().getString("ustoken", ""));
        builder.addFormDataPart("platform", "android");
        builder.addFormDataPart("version", "" + AppUtils.getAppVersionCode());
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        // enqueue runs the Call asynchronously through Retrofit, so nothing blocks here and the
        // response or failure arrives at callback.
        mManager.createRetrofitService(CommonService.class).
                uploadUploadAudio2(
                        parts
                ).enqueue(
                callback
        );
    }

    /**
     * id and ustoken are forwarded as the second and fourth arguments, around token; page leads as in
     * radar.
     */
    public Observable<RadarInfo> radarInfo(int page, String id, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .radarInfo(
                        page,
                        id,
                        token,
                        ustoken
                );
    }

    /**
     * Returns GodTagBefore, the same type godTagClick returns.
     */
    public Observable<GodTagBefore> godTagBefore(String id, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .godTagBefore(
                        id,
                        token,
                        ustoken

                );
    }

    /**
     * Takes tagId after id, which godTagBefore does not send.
     */
    public Observable<GodTagBefore> godTagClick(String id, String tagId, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .godTagClick(
                        id,
                        tagId,
                        token,
                        ustoken
                );
    }


    /**
     * Same id, token and ustoken shape as godTagBefore, but it yields a GodEditBefore.
     */
    public Observable<GodEditBefore> godEditBefore(String id, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .godEditBefore(
                        id,
                        token,
                        ustoken
                );
    }

    /**
     * Fourteen values pass by position, with sex the only int; token and ustoken come
     * last, and both are sent.
     */
    public Observable<CurJson> godEditSubmit(String id, String name, int sex, String mobile, String company, String birthday, String wx, String position, String email, String area, String address, String remark, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .godEditSubmit(
                        id,
                        name,
                        sex,
                        mobile,
                        company,
                        birthday,
                        wx,
                        position,
                        email,
                        area,
                        address,
                        remark,
                        token,
                        ustoken
                );
    }

    /**
     * ustoken is forwarded as the third argument.
     */
    public Observable<GodRead> Godread(String img, String token, String ustoken) {
        return mManager.createRetrofitService(CommonService.class)
                .Godread(
                        img,
                        token,
                        ustoken
                );
    }
}
