/*
 * Turns classification and detail responses into beans. Every method first requires the top-level
 * "data" object through org.json, then passes nested array strings to fastjson parseArray to build
 * bean lists. Exceptions are caught and printed, so callers receive a bean or list that stays
 * partly filled or empty. The methods share no state and can be called in any order.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.ClassMycustomBean;
import com.daltedor.yixiuge.bean.ClassfyForBorid;
import com.daltedor.yixiuge.bean.CommentListBean;
import com.daltedor.yixiuge.bean.CourseCommentListBean;
import com.daltedor.yixiuge.bean.CourseInforDetailBean;
import com.daltedor.yixiuge.bean.InforDetailBean;
import com.daltedor.yixiuge.view.modledata.CouseCommentListBeanAll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClassifyDetailDataMapper extends BaseModelDataMapper {
    public ClassifyDetailDataMapper() {
    }

    public List<ClassMycustomBean> parseClassifyDetailActivityData(final String result){
        // A single bean gathers every filter group. The returned list therefore holds at most one
        // element, and it is empty when "data" is missing or any parse fails.
        ClassMycustomBean bean = new ClassMycustomBean();
        List<ClassMycustomBean> listall = new ArrayList<ClassMycustomBean>();
        try {
            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");
            // Groups are parsed one after another. If one throws, the later groups are skipped,
            // and because the bean is added only at the end, listall comes back empty rather than
            // half filled.
            List<ClassFixBean> subCategory = JSONArray.parseArray(jsonObject.optString("subCategory"), ClassFixBean.class);
            List<ClassFixBean> age = JSONArray.parseArray(jsonObject.optString("age"), ClassFixBean.class);
            List<ClassFixBean> purpose = JSONArray.parseArray(jsonObject.optString("purpose"), ClassFixBean.class);
            List<ClassFixBean> price = JSONArray.parseArray(jsonObject.optString("price"), ClassFixBean.class);
            List<ClassFixBean> list = JSONArray.parseArray(jsonObject.optString("list"), ClassFixBean.class);
            List<ClassFixBean> difficulty = JSONArray.parseArray(jsonObject.optString("difficulty"), ClassFixBean.class);
            bean.difficulty=difficulty;
            bean.subCategory= subCategory;
            bean.age= age;
            bean.purpose= purpose;
            bean.price= price;
            bean.list= list;
            listall.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listall;
    }

    public ClassfyForBorid parseClassifyDetailData(final String result){
        ClassfyForBorid bean = new ClassfyForBorid();
        ClassFixBean bean2 = new ClassFixBean();
        List<ClassFixBean> beanl = new ArrayList<ClassFixBean>();
        try {
            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");
            // getInt throws when borderId is absent, so neither the list nor borderId is assigned
            // and the bean keeps its defaults.
            Integer borderId =jsonObject.getInt("borderId");
            String array = jsonObject.optString("list");
            List<ClassFixBean> arraylist = JSONArray.parseArray(array, ClassFixBean.class);
            bean.classfixbeanList= arraylist;
            bean.borderId= borderId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
    public InforDetailBean parseInforDetailData(final String result){
        InforDetailBean bean = new InforDetailBean();
        List<CommentListBean> bean2 = new ArrayList<CommentListBean>();
        try {
            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");

            // All five get calls run before any assignment, so a missing id, url or count leaves
            // every field at its default. If only title is missing, id, the counts and url are
            // already set, but title and the comment list are not.
            long id =jsonObject.getLong("id");
            String url =jsonObject.getString("url");
            String readNumber =jsonObject.getString("readNumber");
            String praiseNumber =jsonObject.getString("praiseNumber");
            String commentNumber =jsonObject.getString("commentNumber");
            bean.id=id;
            bean.readNumber=readNumber;
            bean.praiseNumber=praiseNumber;
            bean.commentNumber=commentNumber;
            bean.url= url;
            bean.title=jsonObject.getString("title");
            String array = jsonObject.optString("commentList");
            List<CommentListBean> arraylist = JSONArray.parseArray(array, CommentListBean.class);
            bean.commentListBeen=arraylist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
    public CourseInforDetailBean parseCourseInforDetailData(final String result){

        CourseInforDetailBean bean = new CourseInforDetailBean();
        List<CourseCommentListBean> bean2 = new ArrayList<CourseCommentListBean>();
        try {
            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");

            // Counts and flags are read as typed values, and a missing key or a value that cannot
            // be converted throws. Because every read, including borderId, happens before the
            // assignments, such a failure leaves the whole bean at its defaults.
            long id =jsonObject.getLong("id");
            String url =jsonObject.getString("url");
            int readNumber =jsonObject.getInt("readNumber");
            int praiseNumber =jsonObject.getInt("praiseNumber");
            int commentNumber =jsonObject.getInt("commentNumber");
            boolean hasPraised =jsonObject.getBoolean("hasPraised");
            int borderId =jsonObject.getInt("borderId");
            bean.id=id;
            bean.readNumber=readNumber;
            bean.praiseNumber=praiseNumber;
            bean.commentNumber=commentNumber;
            bean.hasPraised=hasPraised;
            bean.url =url;
            // optString does not throw for a missing commentList, so only the parseArray step
            // decides what courseCommentListBeen receives.
            String array = jsonObject.optString("commentList");

            List<CourseCommentListBean> arraylist = JSONArray.parseArray(array, CourseCommentListBean.class);

            bean.courseCommentListBeen=arraylist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
    public CouseCommentListBeanAll parseCourseInforDetailDataAll(final String result){
        CouseCommentListBeanAll bean = new CouseCommentListBeanAll();
        List<CourseCommentListBean> bean2 = new ArrayList<CourseCommentListBean>();
        try {
            JSONObject object=new JSONObject(result);
            JSONObject jsonObject=object.getJSONObject("data");
            // borderId is required: if it is absent, getInt throws and neither borId nor the
            // comment list is set.
            int  borderId=jsonObject.getInt("borderId");
            String array = jsonObject.optString("commentList");
            List<CourseCommentListBean> arraylist = JSONArray.parseArray(array, CourseCommentListBean.class);
            bean.borId=borderId;
            bean.couseCommentListBeanList= arraylist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
