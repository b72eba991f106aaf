/*
 * Lets the user pick images from the device's media store in a grid and sends their file paths
 * back to the caller. onCreate reads the limits and any initial selection from the intent, then
 * binds views and queries the images. A tap either toggles an image's path in selectedList, which
 * drives both the done counter and the grid's marks, or, on the camera cell, launches the camera
 * to write a file in the cache directory. The selection goes back from the done button or right
 * after a photo is taken; the back button returns RESULT_CANCELED with no data.
 */
package com.daltedor.yixiuge.multiselect;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.multiselect.models.ImageItem;
import com.daltedor.yixiuge.view.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择：列出设备里的图片（可带拍照格），最多选 "selector_max_image_number" 张，
 * 小于 "selector_min_image_size" 字节的图片不列出；"selector_initial_selected_list" 为初始选中，
 * 完成时以 "selector_results"（路径列表）返回 RESULT_OK。
 */
public class ImagesSelectorActivity extends BaseActivity implements OnImageRecyclerViewInteractionListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code that onActivityResult matches to recognize the camera's reply.
     */
    private static final int REQUEST_CAMERA = 0x01;

    private int maxImageNumber;
    private int minImageSize;
    private boolean showCamera;
    /**
     * Holds file paths rather than ImageItems, so selection is compared by path; this list is what
     * goes back under selector_results.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Images found by initData, newest first; adapter positions index into it, shifted by one when
     * the camera cell is shown.
     */
    private List<ImageItem> imageList = new ArrayList<>();
    /**
     * Target file of the latest camera launch, kept so onActivityResult can check that the photo
     * exists and add its path.
     */
    private File cameraFile;

    TextView titleText;
    TextView doneText;
    GridView imageGridView;
    ImageGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_selector_activity);
        Intent intent = getIntent();
        // Defaults when the extras are absent: up to 9 images, no size floor, no camera cell.
        maxImageNumber = intent.getIntExtra("selector_max_image_number", 9);
        minImageSize = intent.getIntExtra("selector_min_image_size", 0);
        showCamera = intent.getBooleanExtra("selector_show_camera", false);
        // Initial paths count as already selected, so they show in the done counter and count
        // toward the limit on later taps.
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");
        if (initial != null) {
            selectedList.addAll(initial);
        }
        titleText = (TextView) findViewById(R.id.tv_title);
        doneText = (TextView) findViewById(R.id.tv_done);
        imageGridView = (GridView) findViewById(R.id.grid_images);
        // The views must be found before these calls, and initData comes last because it notifies
        // mAdapter, which setupViews creates.
        setupTopBar();
        setupViews();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        titleText.setText("选择图片");
    }

    @Override
    protected void setupViews() {
        mAdapter = new ImageGridAdapter(this);
        imageGridView.setAdapter(mAdapter);
        refreshDoneText();
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        doneText.setOnClickListener(this);
        imageGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        imageList.clear();
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED};
        // Only images strictly larger than minImageSize bytes are returned, newest first; with the
        // default 0 this leaves out just empty files.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + " > ?", new String[]{String.valueOf(minImageSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String path = cursor.getString(1);
                // DATE_ADDED is in seconds; multiplying gives milliseconds, e.g. 60 becomes 60000.
                long time = cursor.getLong(2) * 1000;
                // Rows whose file is gone from disk are skipped, so the grid lists only files that
                // exist.
                if (path != null && new File(path).exists()) {
                    imageList.add(new ImageItem(name, path, time));
                }
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshDoneText() {
        // E.g. two picked with the default limit reads 完成(2/9).
        doneText.setText("完成(" + selectedList.size() + "/" + maxImageNumber + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_done:
                returnResults();
                break;
        }
    }

    private void returnResults() {
        Intent data = new Intent();
        data.putStringArrayListExtra("selector_results", selectedList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera cell is refused at the limit because the new photo is added on top of the
        // current selection.
        if (showCamera && position == 0) {
            if (selectedList.size() >= maxImageNumber) {
                showToast("最多只能选择" + maxImageNumber + "张图片");
                return;
            }
            openCamera();
        } else {
            // Other cells map to images through getItem, which removes the camera cell's offset.
            onImageItemInteraction(mAdapter.getItem(position));
        }
    }

    /**
     * A tap selects the image, or unselects it when it was selected.
     */
    @Override
    public void onImageItemInteraction(ImageItem item) {
        // A selected path can always be removed; adding stops at the limit, e.g. with
        // maxImageNumber 9 the tenth tap only shows a toast.
        if (selectedList.contains(item.path)) {
            selectedList.remove(item.path);
        } else if (selectedList.size() >= maxImageNumber) {
            showToast("最多只能选择" + maxImageNumber + "张图片");
            return;
        } else {
            selectedList.add(item.path);
        }
        refreshDoneText();
        // Redraws so the mark of the toggled cell follows selectedList.
        mAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // Falls back to the internal cache when no external cache directory is available.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the FileProvider of this authority, and the flag
        // below lets it write the file.
        Uri uri = FileProvider.getUriForFile(this, "com.daltedor.yixiuge.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no app that handles the capture intent, nothing starts and the tap has no effect.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a file that was never written leaves the selection as it was and
        // keeps the screen open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            // A new photo is taken as picked and the selection is returned at once.
            selectedList.add(cameraFile.getAbsolutePath());
            returnResults();
        }
    }

    /**
     * Grid of the device's pictures; the first cell is the camera cell when showCamera is set.
     */
    class ImageGridAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        ImageGridAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One extra cell at position 0 when showCamera is on; e.g. 5 images give 6 cells.
            return imageList.size() + (showCamera ? 1 : 0);
        }

        @Override
        public ImageItem getItem(int position) {
            // With the camera cell, position 3 reads imageList index 2; position 0 must not reach
            // here.
            return imageList.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.images_selector_item, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            TextView selectedText = (TextView) convertView.findViewById(R.id.tv_selected);
            if (showCamera && position == 0) {
                imageView.setImageResource(R.mipmap.img_camera);
                selectedText.setVisibility(View.GONE);
            } else {
                ImageItem item = getItem(position);
                Glide.with(ImagesSelectorActivity.this).load(new File(item.path)).into(imageView);
                // The mark is set on every bind because a recycled view may still show another
                // image's state.
                selectedText.setVisibility(selectedList.contains(item.path) ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }
    }
}
