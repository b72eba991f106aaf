package com.daltedor.yixiuge.view.adapter;

/**
 * The comment callbacks the information pages implement: onBackSuccess praises a comment,
 * onBackSuccessDelete deletes one. The pages keep a field of this type but list their comments
 * with ClassifyCommetShowAdapter and CourseCommetShowAdapter, so nothing here builds rows.
 */
public class ClassifyImgPageAdapter {

    public interface OnPriseBackSuccess {
        void onBackSuccess(long id);

        void onBackSuccessDelete(long id);
    }
}
