/*
 * Parses course responses into beans: catalog, comments, detail, payment info, videos with guides,
 * usable coupons and the brief course page. Most methods read the envelope with org.json and map
 * nested parts with fastjson. parseGetVideoData and parseCourseDetailBriefData read the video
 * array twice: once into VideoList beans, and once raw, to get each video's "content" string. That
 * string holds its own JSON with a flag v and a guide list, and each guide receives v and is
 * attached to the video at the same index. Exceptions are caught, so defaults or partly filled
 * results come back.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.bean.AppRaiseDataBean;
import com.daltedor.yixiuge.bean.BotrhAllbean;
import com.daltedor.yixiuge.bean.ConpouCanUseBean;
import com.daltedor.yixiuge.bean.CourseCatalogBean;
import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.bean.YiXiuTeacher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CourseDetailDataMapper extends BaseModelDataMapper {
    public CourseDetailDataMapper() {

    }

    public List<CourseCatalogBean> parseCourseCatalogData(JSONObject result) {
        List<CourseCatalogBean> arrs = new ArrayList<>();
        try {
            // Takes an already parsed object and reads the "lnlist" key. If parseArray throws, the
            // empty list created first is returned.
            String  data=result.optString("lnlist");
            arrs =JSONArray.parseArray(data,CourseCatalogBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrs;
    }
    public List<BotrhAllbean> parseAppraiseData(String result) {
        List<BotrhAllbean> arrs=new ArrayList<>();
        BotrhAllbean bean=new BotrhAllbean();
        try {

            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");
            // borderId is required: if it is missing, the bean is never added and the result is an
            // empty list.
            Integer  borid =jsonObject.getInt("borderId");
            bean.borderId=borid;
            List<AppRaiseDataBean> list2 = JSONArray.parseArray(jsonObject.getString("comments"), AppRaiseDataBean.class);
            bean.list= list2;
            arrs.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrs;
    }

    public CourseGetDetailBean parseGetDetailData(String result) {
        CourseGetDetailBean data =new CourseGetDetailBean();
        try {

            JSONObject object=new JSONObject(result);
            // getJSONObject works as a check here. It throws when "data" is absent or not an
            // object, and the default bean is returned.
            JSONObject jsonObject=object.getJSONObject("data");
            data   = JSON.parseObject(object.optString("data"),CourseGetDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
    public WechatPayInfoBean parseGetPayInforData(String result) {
       WechatPayInfoBean data =new WechatPayInfoBean();
        try {
            JSONObject object=new JSONObject(result);
            // Same check as in parseGetDetailData: a missing or non-object "data" keeps the
            // default WechatPayInfoBean.
            JSONObject jsonObject=object.getJSONObject("data");
            data   = JSON.parseObject(object.optString("data"),WechatPayInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
    public List<VideoList> parseGetVideoData(String result) {
        List<VideoList> data =new ArrayList<>();
        try {
            JSONObject object=new JSONObject(result);
            // The video beans are built first so that guides can be attached by position. The raw
            // array is then walked again to reach each "content" string.
            data   = JSONArray.parseArray(object.optString("data"),VideoList.class);


            org.json.JSONArray jsonArray2 = object.getJSONArray("data");
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject jObject = jsonArray2.optJSONObject(i);
                String content  =jObject.optString("content");
                // content is a JSON string shaped like {"v":true,"list":[...]}. In that case every
                // guide parsed from list gets v=true, and the list is attached to the video bean
                // at index i.
                if(!"".equals(content)){
                    // A failure here only skips this video's guides; the other videos still get theirs.
                    try {
                    JSONObject object1=new JSONObject(content);
                    boolean v = object1.optBoolean("v");
                    List<CourseGuideBean> data1 = JSONArray.parseArray(object1.optString("list"), CourseGuideBean.class);
                    for(int i1=0;i1<data1.size();i1++){
                        CourseGuideBean data12=data1.get(i1);
                        data12.v=v;
                    }
                    // Position i in the bean list must match position i in the raw array. A null
                    // guide list or a missing bean throws here and is caught only for this video.
                    data.get(i).courseGuideBeanList=data1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public List<ConpouCanUseBean> parseCanuseCouponData(String result) {
        List<ConpouCanUseBean> couponList = new ArrayList<>();
        try {
            JSONObject object =new JSONObject(result);
            // getString throws when "data" is absent, and the empty list is returned.
            couponList = JSONArray.parseArray(object.getString("data"), ConpouCanUseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponList;
    }
    public CoursePageData parseCourseDetailBriefData(String result) {
        CoursePageData coursePageData = new CoursePageData();
        try {
            JSONObject object =new JSONObject(result);
            JSONObject data   =  object.getJSONObject("data");
            // Each get call throws on a missing key and stops the remaining fields. For example,
            // if "degree" is missing, title through studentNumber are set, but age, purpose,
            // description and all lists are not.
            String title = data.getString("title");
            coursePageData.title=title;
            String poster = data.getString("poster");
            coursePageData.poster=poster;
            boolean join = data.getBoolean("join");
            coursePageData.join=join;
            String earn = data.getString("earn");
            coursePageData.earn=earn;
            boolean hasCollected = data.getBoolean("hasCollected");
            coursePageData.hasCollected=hasCollected;
            double price = data.getDouble("price");
            coursePageData.price=price;
            int studentNumber = data.getInt("studentNumber");
            coursePageData.studentNumber=studentNumber;
            int degree = data.getInt("degree");
            coursePageData.degree=degree;
            String age = data.getString("age");
            coursePageData.age=age;
            String purpose = data.getString("purpose");
            coursePageData.purpose=purpose;
            String description = data.getString("description");
            coursePageData.description=description;
            List<CourseCatalogBean> cataList=JSONArray.parseArray(data.optString("relatedCourses"),CourseCatalogBean.class);

            List<YiXiuTeacher> teacherList=JSONArray.parseArray(data.optString("teacher"),YiXiuTeacher.class);
            //教程列表,查看详情的列表依靠courseguide返回的v值判断
            org.json.JSONArray jsonArray = data.getJSONArray("videos");
            List<VideoList> videoListList = JSONArray.parseArray(data.optString("videos"), VideoList.class);
            // If the video list is null, each video's videoListList.get call in the loop below
            // throws and is caught per video, so the method itself continues.
            if(videoListList!=null){
                coursePageData.videoListList=videoListList;
            }
            // Same guide-attaching pass as in parseGetVideoData: the index into videoListList
            // follows the raw "videos" array.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = jsonArray.optJSONObject(i);
                String content  =jObject.optString("content");
                if(!"".equals(content)){
                    try {
                    JSONObject object1=new JSONObject(content);
                    boolean v = object1.optBoolean("v");
                    List<CourseGuideBean> data1 = JSONArray.parseArray(object1.optString("list"), CourseGuideBean.class);
                    for(int i1=0;i1<data1.size();i1++){
                        CourseGuideBean data12=data1.get(i1);
                        data12.v=v;
                    }
                    videoListList.get(i).courseGuideBeanList=data1;
                    videoListList.get(i).courseGuideBeanList.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The catalog and teacher lists are stored after the guide loop; a failure in one
            // video's guides is caught there and does not drop them.
            if(cataList!=null){
                coursePageData.catalogList=cataList;
            }
            if(teacherList!=null){
                coursePageData.teacherList = teacherList;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return coursePageData;
    }
}
