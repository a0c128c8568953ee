/*
 * Stands in for com.lzy.imagepicker.ui.ImageGridActivity (ImagePicker, not served): a grid of the
 * image files in the device's pictures folder. A tap returns that image, cropped about its centre
 * to outPutX x outPutY when crop is set, as a one-item ArrayList<ImageItem> under
 * EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {

    private File[] mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        // Lists only the files directly in the public Pictures folder, while ImagePicker queries
        // the MediaStore for images in every folder.
        mImages = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)");
            }
        });
        if (mImages == null) {
            mImages = new File[0];
        }
        Arrays.sort(mImages);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public Object getItem(int position) {
                return mImages[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(ImageGridActivity.this) : (ImageView) convertView;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
                        mImages[position].getAbsolutePath(), imageView, size, size);
                return imageView;
            }
        });
        grid.setOnItemClickListener(this);
        TextView empty = new TextView(this);
        empty.setText("暂无图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        setContentView(root);
    }

    /**
     * One tap returns at once with one item, while ImagePicker in multi mode lets the user mark
     * several images before confirming.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImagePicker picker = ImagePicker.getInstance();
        ImageItem item = new ImageItem();
        item.path = mImages[position].getAbsolutePath();
        if (picker.isCrop()) {
            // Crops about the centre with no crop screen, while ImagePicker opens a crop view
            // where the user frames the area.
            item.path = crop(item.path, picker.getOutPutX(), picker.getOutPutY());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * Scales the image to cover width x height, keeps the centre, and writes it as a JPEG in the
     * cache folder.
     */
    private String crop(String path, int width, int height) {
        Bitmap source = BitmapFactory.decodeFile(path);
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
