/*
 * Shows OkServer upload tasks in a RecyclerView, one row per task with name, icon, priority,
 * sizes, speed or state and a percentage bar. updateData(type) reloads all, finished or
 * in-progress records from UploadManager and rebuilds their tasks with OkUpload.restore.
 * onBindViewHolder registers a listener tagged with the current type on each task, so progress
 * callbacks redraw the row. Until updateData runs, values is null and the list is empty.
 * unRegister removes those tagged listeners from every task.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.FileInfo;
import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.upload.UploadListener;
import com.lzy.okserver.upload.UploadTask;
import com.telvalor.activity.cloudplate.LogUploadListener;
import com.telvalor.activity.view.NumberProgressBar;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.NumberFormat;
import java.util.List;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.ViewHolder> {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private Context context;
    /**
     * -1 means updateData has not been called; remove and onFinish both branch on it.
     */
    private int type = -1;
    private LayoutInflater inflater;
    private List<FileInfo> images;
    private NumberFormat numberFormat;
    private List<UploadTask<?>> values;

    public UploadAdapter(Context context) {
        this.context = context;
        // Percent format with two fraction digits, e.g. a fraction of 0.4567 becomes 45.67% in an
        // English locale.
        this.numberFormat = NumberFormat.getPercentInstance();
        this.numberFormat.setMinimumFractionDigits(2);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 需要重新设置数据
     *
     * @param type
     */
    public void updateData(int type) {
        this.type = type;
        // Each branch replaces values with freshly restored tasks; a type outside 0 to 2 keeps the
        // old list but still stores the type and notifies.
        if (type == TYPE_ALL) {
            List<Progress> all = UploadManager.getInstance().getAll();
            values = OkUpload.restore(all);
        }
        if (type == TYPE_FINISH) {
            List<Progress> all = UploadManager.getInstance().getFinished();
            values = OkUpload.restore(all);
        }
        if (type == TYPE_ING) {

            List<Progress> all = UploadManager.getInstance().getUploading();
            values = OkUpload.restore(all);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_fileuploading, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadTask task = values.get(position);
        //刷新监听事件
        task.register(new ListUploadListener("ListUploadListener_" + type, holder))
            .register(new LogUploadListener<>());
        //当position发生改变时，改变
        holder.setTask(task);
        holder.bind();
        // Draws the current progress at once instead of waiting for the next callback.
        holder.refresh(task.progress);

    }




    /**
     * 需要移除所有的监听事件
     */
    public void unRegister() {
        // Walks every task OkUpload holds, not just the listed ones, and removes the listener
        // tagged with the current type.
        for (UploadTask uploadTask : OkUpload.getInstance().getTaskMap().values()) {
            uploadTask.unRegister("ListUploadListener_" + type);
        }
    }



    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * A row holder keeps the task it shows; setTask must run before bind, refresh or any click
     * handler, since they all read task.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(qiu.niorgai.R.id.icon)
        ImageView icon;//图片显示
        @BindView(com.necer.ncalendar.R.id.name)
        TextView name;//文件名称
        @BindView(R.id.priority)
        TextView priority;//文件优先级
        @BindView(R.id.downloadSize)
        TextView downloadSize;//已经上传多少大小
        @BindView(R.id.netSpeed)
        TextView netSpeed;//网络速度和状态
        @BindView(R.id.tvProgress)
        TextView tvProgress;//进度百分比
        @BindView(R.id.upload)
        Button upload;//上传按钮
        @BindView(R.id.pbProgress)
        NumberProgressBar pbProgress;//上传进度条
        private UploadTask<?> task;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTask(UploadTask<?> task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
            // extra1 must hold the FileInfo saved with the task; its name labels the row and its
            // path loads the icon, and a failed load is only printed.
            FileInfo model = (FileInfo) progress.extra1;
            name.setText(model.getFileName());
            priority.setText(String.format("优先级：%s", progress.priority));
            try {
                MyUtil.loadImageDymic(model.getFilePath(), icon, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void refresh(Progress progress) {
            // Sizes are shown as current over total in readable units, such as 512 KB/2.00 MB.
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            downloadSize.setText(currentSize + "/" + totalSize);
            priority.setText(String.format("优先级：%s", progress.priority));

            // Each status sets the speed label and the button text; a speed is shown only while
            // loading.
            switch (progress.status) {
                case Progress.NONE:
                    netSpeed.setText("停止");
                    upload.setText("上传");
                    break;
                case Progress.WAITING:
                    netSpeed.setText("等待中");
                    upload.setText("等待");
                    break;
                case Progress.LOADING:
                    String speed = Formatter.formatFileSize(context, progress.speed);
                    netSpeed.setText(String.format("%s/s", speed));
                    upload.setText("停止");
                    break;
                case Progress.PAUSE:
                    netSpeed.setText("暂停中");
                    upload.setText("继续");
                    break;
                case Progress.ERROR:
                    netSpeed.setText("上传出错");
                    upload.setText("出错");

                    break;
                case Progress.FINISH:
                    upload.setText("完成");
                    netSpeed.setText("上传成功");

                    break;
            }

            tvProgress.setText(numberFormat.format(progress.fraction));
            // The bar runs from 0 to 10000 so it keeps hundredths of a percent, e.g. a fraction of
            // 0.4567 gives progress 4567.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
        }

        @OnClick({R.id.upload})
        public void upload() {

            Progress progress = task.progress;
            // NONE, PAUSE and ERROR start the task, LOADING pauses it, and WAITING or FINISH do
            // nothing; the row is then redrawn from the same Progress object.
            switch (progress.status) {
                //停止
                case Progress.NONE:
                    task.start();
                    break;
                //上传中
                case Progress.LOADING:
                    task.pause();
                    break;
                //暂停中
                case Progress.PAUSE:
                //失败
                case Progress.ERROR:
                    task.start();
                    break;
            }
            refresh(progress);
        }

        @OnClick({R.id.remove})
        public void remove() {
            //移除任务
            task.remove();
            //刷新列表
            if (type == -1) {
                //并且list集合也要同步移除
                int index = -1;
                // Only the first entry whose file path equals the task's tag is removed.
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getFilePath().equals(task.progress.tag)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    images.remove(index);
                }

            } else {
                // With a type set, the list is rebuilt from UploadManager, so the removed task
                // drops out.
                updateData(type);
            }
        }

        @OnClick(R.id.restart)
        public void restart() {
            task.restart();
        }

    }

    /**
     * Forwards one task's callbacks to one holder; its tag ties it to the adapter's type for later
     * removal.
     */
    private class ListUploadListener extends UploadListener<String> {
        private ViewHolder holder;

        ListUploadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onProgress(Progress progress) {
            // Holders are recycled, so progress is drawn only while the holder still shows a task
            // with the same tag.
            if (holder.task != null && holder.task.progress.tag.equals(progress.tag)) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(String s, Progress progress) {
            // On finish a toast is shown and, if a type is set, the list is reloaded, so that an
            // in-progress view drops the finished task.
            Toast.makeText(context, "上传完成", Toast.LENGTH_SHORT).show();
            //列表刷新正在进行的动作
            if (type != -1) {
                updateData(type);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {

        }
    }
}
