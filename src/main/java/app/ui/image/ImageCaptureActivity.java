/*
 * Drives a camera capture and turns the picture into a JPEG data URI. startCapture either launches
 * the capture at once or first asks for CAMERA and WRITE_EXTERNAL_STORAGE, in which case
 * onRequestPermissionsResult launches it; both paths store the Uri returned by
 * ApiInterface.Companion.startCameraCapture in captureUri. When the result arrives,
 * onActivityResult sets state to LOADING, hands the Uri to the subclass through onImageReady, then
 * loads it as a bitmap with Glide and sets state to SUCCESS with the encoded string or ERROR with
 * the default error text.
 */
package app.ui.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import kotlin.collections.ArraysKt;


/**
 * An abstract activity handling image capture.
 * Requires both the {@link android.Manifest.permission#CAMERA CAMERA} and
 * {@link  android.Manifest.permission#WRITE_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE} permissions.
 */
public abstract class ImageCaptureActivity extends BaseActivity {

    /**
     * Serves as both the activity request code and the permission request code, so each callback
     * can recognise the capture flow.
     */
    private static final int RC_CAPTURE = 201;

    public HashMap viewCache2;
    /**
     * Null until a capture has been started; onActivityResult ignores results while it is null.
     */
    public Uri captureUri;

    public Result<String> state;

    public abstract void onImageReady(Uri imageUri);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == RC_CAPTURE) {
            if (captureUri != null) {

                // A result Intent that carries its own Uri takes precedence over the one stored
                // when the capture started.
                if ((data == null ? null : data.getData()) != null) {
                    captureUri = data.getData();
                }

                // LOADING is set before onImageReady runs, so the subclass sees the load as in
                // progress.
                state = new Result<>(Status2.LOADING, null, null);

                Uri uri = captureUri;
                if (uri == null) throw new NullPointerException();
                onImageReady(uri);
                Uri model = captureUri;
                if (model == null) throw new NullPointerException();
                Glide.with(this).asBitmap().load(model).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        // A finishing activity gets ERROR instead of an encoded image, skipping
                        // the compression work.
                        if (isFinishing()) {
                            String error = getString(R.string.error_default);
                            state = new Result<>(Status2.ERROR, null, error);
                            return;
                        }

                        // Compress bitmap to JPEG and encode it as a data URI
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Quality 70 on JPEG's 0 to 100 scale trades size for detail.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                        byte[] imageByteArray = out.toByteArray();
                        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks
                        // inside the data URI string.
                        String data = "data:image/jpeg;base64," + Base64.encodeToString(imageByteArray, 0);
                        state = new Result<>(Status2.SUCCESS, data, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        String error = getString(R.string.error_default);
                        state = new Result<>(Status2.ERROR, null, error);
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Proceeds when the array is non-empty and at least one entry equals 0, the value of
        // PackageManager.PERMISSION_GRANTED, then starts the capture only for the capture request
        // code.
        if (!(grantResults.length == 0) && ArraysKt.contains(grantResults, 0)) {
            if (requestCode == RC_CAPTURE) {
                // Permission has been granted, start the capture
                captureUri = ApiInterface.Companion.startCameraCapture(this, RC_CAPTURE);
            }
        }

    }

    public final void startCapture() {
        // Both permissions must already be granted to skip the request; otherwise both are
        // requested together under RC_CAPTURE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            // Had permissions, just start capture
            captureUri = ApiInterface.Companion.startCameraCapture(this, RC_CAPTURE);
        } else {
            // Request camera and external storage permissions
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, RC_CAPTURE);
        }
    }

    /**
     * Looks views up once and keeps them by id in viewCache2, created on first use; a null lookup
     * is stored but looked up again next time because get returns null.
     */
    @Override
    public View getCachedView(int id) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        View view = (View) viewCache2.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache2.put(id, view);
        }
        return view;
    }

}
