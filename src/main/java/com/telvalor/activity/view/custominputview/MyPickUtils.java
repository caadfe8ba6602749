/*
 * Static helpers that start the photo picker, photo preview and picker-preview screens from an
 * Activity, a fragment or a plain Context. Each picker and preview method first checks runtime
 * permissions with EasyPermissions. When the permissions are granted, it builds an intent with the
 * library's builder and points camera output or saved images at one shared cache directory;
 * otherwise it requests the permissions with a rationale message and a request code. Picker
 * results come back through the caller's onActivityResult under the RC_ codes.
 * calculateInSampleSize holds the arithmetic for downscaling an image while it is decoded.
 */
package com.telvalor.activity.view.custominputview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.telvalor.base.MyPhotoPreviewActivity;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyPickUtils
{

    /**
     * Permission request code for preview. It shares the value 1 with PRC_PHOTO_PICKER, so a
     * permission result's code alone does not tell the two flows apart.
     */
    public static final int PRC_PHOTO_PREVIEW = 1;

    public static final int PRC_PHOTO_PICKER = 1;

    /**
     * Activity request code under which photoPickPreview's edited selection returns.
     */
    public static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Activity request code for choicePhotoWrapper's picker result; it belongs to a different
     * numbering from the permission codes above.
     */
    public static final int RC_CHOOSE_PHOTO = 1;

    /**
     * Built once when the class loads: the external storage root, then Umeeting/cache/, ending in
     * a separator. The picker writes camera shots here and the preview saves images here.
     */
    private static final String path = Environment.getExternalStorageDirectory() + File.separator + "Umeeting"
            + File.separator + "cache" + File.separator;

    @AfterPermissionGranted(MyPickUtils.PRC_PHOTO_PICKER)
    public static void choicePhotoWrapper(Activity activity, int maxCount)
    {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(path);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage write and camera must be granted. The picker then opens with nothing
        // preselected and at most maxCount choices; otherwise the rationale dialog is shown and
        // both permissions are requested.
        if (EasyPermissions.hasPermissions(activity, perms))
        {
            activity.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(activity).cameraFileDir(takePhotoDir)
                    .maxChooseCount(maxCount)
                    .selectedPhotos(null)
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else
        {
            EasyPermissions.requestPermissions(activity, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @AfterPermissionGranted(MyPickUtils.PRC_PHOTO_PICKER)
    public static void choicePhotoWrapper(SupportFragment activity, Context context, int maxCount)
    {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(path);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Same flow as the Activity overload, except that the permission check and intent use the
        // given context while the launch goes through the fragment. The picker result therefore
        // reaches the fragment's onActivityResult.
        if (EasyPermissions.hasPermissions(context, perms))
        {
            activity.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(context).cameraFileDir(takePhotoDir)
                    .maxChooseCount(maxCount)
                    .selectedPhotos(null)
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else
        {
            EasyPermissions.requestPermissions(activity, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public static void photoPreviewWrapper(Context context, ArrayList<String> datas, int currentIndex)
    {
        // 保存的照片路径
        File downloadDir = new File(path);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only storage write is needed here. One entry previews a single photo, and more than one
        // previews the whole list starting at currentIndex. An empty list sets neither, and the
        // screen still starts.
        if (EasyPermissions.hasPermissions(context, perms))
        {
            MyPhotoPreviewActivity.IntentBuilder builder = new MyPhotoPreviewActivity.IntentBuilder(context)
                    .saveImgDir(downloadDir);

            // 图片预览
            if (datas.size() == 1)
            {
                builder.previewPhoto(datas.get(0));
            } else if (datas.size() > 1)
            {
                builder.previewPhotos(datas)
                        .currentPosition(currentIndex);
            }
            context.startActivity(builder.build());
        } else
        {
            try
            {
                // When the context is not an Activity, the cast throws, the empty catch swallows
                // it, and no permission request is made.
                EasyPermissions.requestPermissions((Activity) context, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
            } catch (Exception e)
            {
            }
        }
    }

    /**
     * inSampleSize取值规则
     * inSampleSize的值大于1时，返回的会是一个缩小后的图片。
     * inSampleSize的值被设置为2时，那么返回的图片的高和宽都是原来的1/2，但是像素却是原来的1/4
     * inSampleSize的值被设置为4时，那么返回的图片的高和宽都是原来的1/4，但是像素却是原来的1/16
     * 其余依次类推
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Starts at 2 once either side exceeds the request, then doubles while both sides stay
        // above it, so the result is 1 or a power of two. For a 4000x3000 image and a 1000x1000
        // request, 2 gives 2000x1500, which is still above on both sides, so it becomes 4. Then 4
        // gives 1000x750, where the height is no longer above 1000, so 4 is returned. A 2000x800
        // image with the same request returns 2.
        if (height > reqHeight || width >reqWidth) {
            inSampleSize = 2;
            // 只进行“/2”并且处理后的图片的宽和高要大于reqWidth，reqHeight
            while ((height/inSampleSize) > reqHeight && (width/inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public static void photoPreviewWrapper(Context context, String picPath)
    {
        // 保存的照片路径
        File downloadDir = new File(path);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms))
        {
            MyPhotoPreviewActivity.IntentBuilder builder = new MyPhotoPreviewActivity.IntentBuilder(context)
                    .saveImgDir(downloadDir);

            // 图片预览
            {
                // Always previews exactly picPath; permission handling matches the list overload.
                builder.previewPhoto(picPath);
            }
            context.startActivity(builder.build());
        } else
        {
            try
            {
                EasyPermissions.requestPermissions((Activity) context, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
            } catch (Exception e)
            {
            }
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public static void photoPreviewWrapper(Context context, BGANinePhotoLayout photoLayout)
    {
        // 保存的照片路径
        File downloadDir = new File(path);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms))
        {
            MyPhotoPreviewActivity.IntentBuilder builder = new MyPhotoPreviewActivity.IntentBuilder(context)
                    .saveImgDir(downloadDir);

            // 图片预览
            if (photoLayout.getItemCount() == 1)
            {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1)
            {
                builder.previewPhotos(photoLayout.getData())
                        .currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            context.startActivity(builder.build());
        } else
        {
            try
            {
                EasyPermissions.requestPermissions((Activity) context, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
            } catch (Exception e)
            {
            }
        }
    }

    public static void photoPickPreview(Activity activity, BGASortableNinePhotoLayout photoLayout, int currentIndex,
                                        String myPlace, ArrayList<String> photos)
    {
        // No permission check here. The same photos list serves as both the preview set and the
        // selection, and the cap comes from the grid's max item count.
        activity.startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
                .previewPhotos(photos) // 当前预览的图片路径集合
                .selectedPhotos(photos) // 当前已选中的图片路径集合
                .maxChooseCount(photoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(currentIndex) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

}
