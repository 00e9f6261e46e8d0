/*
 * Drives the photo editor's tool bar and brush mask. A process-wide singleton binds the activity's
 * tool buttons and two seek bars, records the chosen tool as a numeric mode, and paints a red mask
 * into an off-screen PreviewBuffer. onClick switches tools by dimming the previously highlighted
 * button, finishing the running tool and setting mode; the seek listeners then resize the brush or
 * sequence icon or change the playback speed. getInstance must run first because it binds the
 * views. drawOnPreview, eraseCircle and makeEraseMask share the buffer's erasePaint and reset its
 * transfer mode before each draw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.EditActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.NumberFormat;
import java.util.List;

public class MaskToolController implements View.OnClickListener {
    /**
     * Shared across activities. getInstance reuses it and rebinds its views, so mode, sizes and
     * speed outlive a single activity.
     */
    public static MaskToolController instance = null;
    public TimelineItem selectedRange;

    /**
     * Falls back to 150, the same value as the defaultAlpha field, when no controller has been
     * created yet.
     */
    public static int getAlpha(){
        if (instance == null) {
            return 150;
        }else{
            return instance.defaultAlpha;
        }
    }

    /**
     * Returns the live mask bitmap, not a copy, so callers see later brush strokes. It is null
     * before anything has been drawn or when no controller exists.
     */
    public static Bitmap getPreviewBitmap(){
        if (instance != null) {
            return instance.overlay.bitmap;
        }
        return null;
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void clearSelection(){
        TimelineManager.instance.visitItems(new ClearSelectionAction());
        deleteButton.setVisibility(View.INVISIBLE);
    }
    /**
     * Cuts a brush circle at (x, y) out of the mask and returns the part of the mask that was
     * removed. If the mask bitmap does not exist yet, it draws nothing and returns null, although
     * the touch point is still recorded.
     */
    public Bitmap makeEraseMask(float x, float y, float scale){
        touchX = x;
        touchY = y;
        Bitmap bitmap = null;
        PreviewBuffer buffer = overlay;
        if (buffer.bitmap != null) {
            bitmap = Bitmap.createBitmap(buffer.bitmap.getWidth(), buffer.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // The radius is divided by the view scale to map screen pixels into bitmap pixels; for
            // example, brushSize 20 at scale 2 gives a radius of 10.
            float ratio = 1f / scale;
            buffer.erasePaint.setXfermode(null);
            c.drawCircle(x, y, instance.brushSize * ratio, buffer.erasePaint);
            // DST_IN keeps only the pixels of the circle that the mask also covers, so the
            // returned bitmap is the intersection of the circle and the mask.
            buffer.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            c.drawBitmap(buffer.bitmap, 0f, 0f, buffer.erasePaint);
            // The paint's xfermode stays set to CLEAR after this call. This method, drawOnPreview
            // and eraseCircle reset it before they draw.
            buffer.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Punches the same circle out of the mask itself, after the intersection has been
            // captured.
            buffer.canvas.drawCircle(x, y, instance.brushSize * ratio, buffer.erasePaint);
        }
        return bitmap;
    }

    /**
     * Draws a single timeline item, sequenceSize pixels long, with a 5-pixel margin; for the
     * default size 64 the icon is 74×10.
     */
    public Bitmap makeSequenceIcon(){
        Bitmap bitmap = Bitmap.createBitmap(sequenceSize + 10, 10, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        TimelineItem item = new TimelineItem(5, 5, sequenceSize + 5, 5);
        item.draw(c, 255, 1);
        item.drawOutline(c, 255, 1);
        return bitmap;
    }


    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void bindViews(){

        overlay = new PreviewBuffer();

        detailsImage = (ImageView) activity.findViewById(R.id.detalhesTopo);
        detailsImage.setVisibility(View.INVISIBLE);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(overlay.maskPaint.getAlpha());
        fillPaint.setColor(overlay.maskPaint.getColor());

        motionButton = (ImageView) activity.findViewById(R.id.btMovimento);
        motionButton.setEnabled(false);
        motionButton.setImageResource(R.drawable.ic_menu_motion);
        motionButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        motionButton.setOnClickListener(this);
        sequenceButton = (ImageView) activity.findViewById(R.id.btMovSequence);
        sequenceButton.setEnabled(false);
        sequenceButton.setImageResource(R.drawable.ic_menu_sequence);
        sequenceButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        sequenceButton.setOnClickListener(this);
        selectButton = (ImageView) activity.findViewById(R.id.btSelect);
        selectButton.setEnabled(false);
        selectButton.setImageResource(R.drawable.ic_menu_select);
        selectButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        selectButton.setOnClickListener(this);
        zoomButton = (ImageView) activity.findViewById(R.id.btZoom);
        zoomButton.setEnabled(false);
        zoomButton.setImageResource(R.drawable.tool_zoom);
        zoomButton.setOnClickListener(this);
        stabilizeButton = (ImageView) activity.findViewById(R.id.btEstabilizar);
        stabilizeButton.setEnabled(false);
        stabilizeButton.setImageResource(R.drawable.ic_menu_stabilize);
        stabilizeButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        stabilizeButton.setOnClickListener(this);
        maskButton = (ImageView) activity.findViewById(R.id.btMask);
        maskButton.setEnabled(false);
        maskButton.setImageResource(R.drawable.ic_menu_mask);
        maskButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        maskButton.setOnClickListener(this);
        eraseButton = (ImageView) activity.findViewById(R.id.btApagarMascara);
        eraseButton.setEnabled(false);
        eraseButton.setImageResource(R.drawable.ic_menu_erase);
        eraseButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        eraseButton.setOnClickListener(this);
        deleteButton = (FloatingActionButton) activity.findViewById(R.id.btDelete);
        deleteButton.setVisibility(View.INVISIBLE);
        deleteButton.setImageResource(R.drawable.confirmarremocao);
        deleteButton.setOnClickListener(this);
        brushSeek = (SeekBar) activity.findViewById(R.id.seekTamanhoPincel);
        brushSeek.setOnSeekBarChangeListener(new BrushSeekListener());
        speedSeek = (SeekBar) activity.findViewById(R.id.seekTempoVelocidade);
        // The maximum of 8000 matches the span used in SpeedSeekListener: progress 0 gives 10000
        // ms, and progress 8000 gives 2000 ms.
        speedSeek.setMax(8000);
        speedSeek.setOnSeekBarChangeListener(new SpeedSeekListener());

        brushPanel = (RelativeLayout)activity.findViewById(R.id.subToolTamMascara);
        brushPanel.setVisibility(View.INVISIBLE);
        speedPanel = (RelativeLayout)activity.findViewById(R.id.subToolVelocidadePreview);
        speedPanel.setVisibility(View.INVISIBLE);

        overlay.recycle();
        // Applied after the PreviewBuffer constructor's setColor call, which reset the mask alpha
        // to that of opaque red, so the mask ends at defaultAlpha, which is 150.
        overlay.maskPaint.setAlpha(defaultAlpha);
        busy = false;
    }

    @SuppressLint("WrongConstant")
    public void finishTool(){
        busy = false;
        speedPanel.setVisibility(View.INVISIBLE);
        if(listener != null) {
            EditActivity.ToolHandler handler = (EditActivity.ToolHandler) listener;
            if (handler.editActivity.toolController.mode == 7){
                handler.editActivity.zoomView.setZoomAtivado(true);
            }
            TimelineManager manager = handler.editActivity.timelineManager;
            if(manager != null){
                manager.pausePlayback();
            }
            handler.editActivity.playButton.setImageResource(R.drawable.ic_menu_play);
            handler.editActivity.refreshTools();
        }
    }

    @Override
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void onClick(View view) {
        brushPanel.setVisibility(View.INVISIBLE);
        speedPanel.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        switch (view.getId()){
            case R.id.btApagarMascara:
                clearSelection();
                selectTool(view.getId(), R.id.txApagar);
                finishTool();
                mode = 6;
                brushPanel.setVisibility(View.VISIBLE);
                // The brush bar is offset by 3, so progress 0 to 97 maps to brushSize 3 to 100;
                // the default size of 20 shows as progress 17.
                brushSeek.setMax(97);
                brushSeek.setProgress(brushSize - 3);

                EditActivity.ToolHandler eraseHandler = (EditActivity.ToolHandler) listener;
                eraseHandler.editActivity.zoomView.setZoomAtivado(false);
                eraseHandler.editActivity.refreshTools();
                eraseHandler.updateBrushPreview(instance.brushSize, makeBrushPreview());
                break;
            case R.id.btDelete:
                finishTool();
                EditActivity.ToolHandler deleteHandler = (EditActivity.ToolHandler) listener;
                // The removal is skipped when the list is empty, but the delete button is still
                // hidden and the editor state is still reapplied.
                List<TimelineItem> items = deleteHandler.editActivity.timelineManager.getItems();
                if(!items.isEmpty()) {
                    deleteHandler.editActivity.projectStore.removeItems(deleteHandler.editActivity.project, items);
                    deleteHandler.editActivity.timelineManager.setItems(deleteHandler.editActivity.timelineManager.getItems());
                    deleteHandler.editActivity.previewView.removeItems(items, false);
                }
                deleteHandler.editActivity.toolController.setDeleteVisible(false);
                deleteHandler.editActivity.zoomView.setZoomAtivado(false);
                deleteHandler.editActivity.refreshTools();
                deleteHandler.editActivity.applyState(deleteHandler.editActivity.editorState);
                break;
            case R.id.btEstabilizar:
                clearSelection();
                selectTool(view.getId(), R.id.txEstabilizar);
                finishTool();
                mode = 2;
                EditActivity.ToolHandler stabilizeHandler = (EditActivity.ToolHandler) listener;
                stabilizeHandler.editActivity.zoomView.setZoomAtivado(false);
                stabilizeHandler.editActivity.refreshTools();
                break;
            case R.id.btMask:
                clearSelection();
                selectTool(view.getId(), R.id.txMask);
                finishTool();
                mode = 3;
                brushPanel.setVisibility(View.VISIBLE);
                brushSeek.setMax(97);
                brushSeek.setProgress(this.brushSize - 3);

                EditActivity.ToolHandler maskHandler = (EditActivity.ToolHandler) listener;
                maskHandler.editActivity.zoomView.setZoomAtivado(false);
                maskHandler.editActivity.refreshTools();
                maskHandler.updateBrushPreview(instance.brushSize, makeBrushPreview());
                break;
            case R.id.btMovSequence:
                clearSelection();
                selectTool(view.getId(), R.id.txSequencia);
                finishTool();
                mode = 5;
                brushPanel.setVisibility(View.VISIBLE);
                // The sizes are 24 (MIN_TOOL_SIZE) and 240 (MAX_TOOL_SIZE), so the bar spans 216
                // steps; the default sequenceSize of 64 shows as progress 40.
                brushSeek.setMax(MAX_TOOL_SIZE - MIN_TOOL_SIZE);
                brushSeek.setProgress(sequenceSize - MIN_TOOL_SIZE);

                EditActivity.ToolHandler sequenceHandler = (EditActivity.ToolHandler) listener;
                sequenceHandler.editActivity.zoomView.setZoomAtivado(false);
                sequenceHandler.editActivity.refreshTools();
                sequenceHandler.updateSequencePreview(sequenceSize, makeSequenceIcon());
                break;
            case R.id.btMovimento:
                clearSelection();
                selectTool(view.getId(), R.id.txMovimento);
                finishTool();
                mode = 1;
                EditActivity.ToolHandler motionHandler = (EditActivity.ToolHandler) listener;
                motionHandler.editActivity.zoomView.setZoomAtivado(false);
                motionHandler.editActivity.refreshTools();
                break;
            case R.id.btSelect:
                clearSelection();
                selectTool(view.getId(), R.id.txSelect);
                finishTool();
                mode = 4;

                EditActivity.ToolHandler selectHandler = (EditActivity.ToolHandler) listener;
                selectHandler.editActivity.zoomView.setZoomAtivado(false);
                selectHandler.editActivity.refreshTools();

                break;
            case R.id.btZoom:
                // Unlike the other tools, zoom keeps the current selection and leaves zoom
                // enabled.
                selectTool(view.getId(), R.id.txZoom);
                finishTool();
                mode = 7;

                EditActivity.ToolHandler zoomHandler = (EditActivity.ToolHandler) listener;
                zoomHandler.editActivity.zoomView.setZoomAtivado(true);
                zoomHandler.editActivity.refreshTools();

                break;
            default:
                mode = 0;
                break;
        }
    }

    public Activity activity;
    public int defaultAlpha = 150;
    public boolean enabled = true;

    /**
     * Resource ids of the highlighted button and its label. They stay -1 until selectTool first
     * runs, and selectTool only reads them back when mode is non-zero.
     */
    public int lastToolId = -1;
    public int lastLabelId = -1;

    public boolean pending = false;
    public boolean rangeActive = false;
    public boolean busy = false;

    /**
     * Brush radius in screen pixels, kept between 3 and 100 by the brush seek bar.
     */
    public int brushSize = 20;
    /**
     * These round to 64, 240 and 24 pixels.
     */
    public final static int BASE_SIZE = Math.round(64 * 1.0f);
    public final static int MAX_TOOL_SIZE = Math.round(60 * 4.0000007f);
    public final static int MIN_TOOL_SIZE = Math.round(60 * 0.4f);
    public static float STROKE_WIDTH = 4;
    public float touchX, touchY;  //mao no eixo x e y
    /**
     * Length of the sequence tool item in pixels, kept between MIN_TOOL_SIZE and MAX_TOOL_SIZE by
     * the seek bar.
     */
    public int sequenceSize = BASE_SIZE;
    /**
     * Playback duration in milliseconds, between 2000 and 10000 as set by SpeedSeekListener.
     */
    public int speedMs = 10000;
    /**
     * The active tool number as set in onClick; 0 means no tool, and several methods branch on it.
     */
    public int mode = 0;
    public TimelineItem selectedItem;
    public ImageView detailsImage;

    /**
     * Every use outside finishTool casts this to EditActivity.ToolHandler without a null check, so
     * it must hold one before any button or seek bar is used.
     */
    public ToolListener listener;
    public Paint borderPaint, strokePaint, fillPaint;
    public PreviewBuffer overlay;
    public RelativeLayout brushPanel, speedPanel;
    public SeekBar brushSeek, speedSeek;
    public ImageView motionButton, sequenceButton, selectButton, zoomButton, stabilizeButton, maskButton, eraseButton;
    public FloatingActionButton deleteButton;

    public interface ToolListener {
    }

    /**
     * Visitor that clears the selected flag on each timeline item it is given.
     */
    public class ClearSelectionAction implements TimelineManager.ItemVisitor{
        @Override
        public void visit(TimelineItem item) {
            item.selected = false;
        }
    }

    /**
     * Owns the mask bitmap and the canvas that draws into it. erasePaint is reconfigured by each
     * drawing method, while maskPaint supplies the mask colour and alpha.
     */
    public class PreviewBuffer {

        public Canvas canvas;
        public Bitmap bitmap;
        public Paint erasePaint, maskPaint;

        public PreviewBuffer(){
            erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setAntiAlias(true);
            maskPaint.setFilterBitmap(true);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setAlpha(150);
            maskPaint.setColor(Color.RED);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            erasePaint.setStyle(Paint.Style.FILL);
            erasePaint.setFilterBitmap(true);
            erasePaint.setColor(Color.RED);
        }

        public void setBitmap(Bitmap bitmap) {
            // Copies into a mutable ARGB_8888 bitmap, because a Canvas can only draw on a mutable
            // bitmap; the caller's bitmap is not drawn on.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.bitmap);
        }

        public int getColor(){
            return maskPaint.getColor();
        }

        /**
         * Frees the bitmap's pixels and nulls the field, so later drawing calls create a new
         * preview-sized bitmap.
         */
        public void recycle(){
            Bitmap bitmap = this.bitmap;
            if(bitmap != null){
                bitmap.recycle();
                this.bitmap = null;
            }
        }
    }

    /**
     * Creates the singleton on first use, then rebinds it to the given activity. If a tool was
     * active, it re-highlights that tool's button and label on the new views.
     */
    public static MaskToolController getInstance(Activity activity){

        if(instance == null){
            instance = new MaskToolController();
        }
        instance.activity = activity;

        instance.bindViews();

        if(instance.mode != 0){
            Log.e("controller", "init: gyu");
            instance.selectTool(instance.lastToolId, instance.lastLabelId);
        }

        return instance;
    }

    public void selectTool(int btId, int txId){

        ImageView newButton = (ImageView) activity.findViewById(btId);
        TextView newLabel = (TextView) activity.findViewById(txId);

        if(mode != 0){
            TextView oldLabel = (TextView) activity.findViewById(lastLabelId);
            ImageView oldButton = (ImageView) activity.findViewById(lastToolId);
            oldButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
            oldLabel.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.themesecondarttxt, null));
        }

        newButton.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.themeblue, null));
        newLabel.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.themeblue, null));

        lastLabelId = txId;
        lastToolId = btId;
    }

    /**
     * Builds a square preview that is large enough for the circle plus its stroke; brushSize 20
     * with stroke 4 gives 48×48, with a radius-20 circle centred at 24. The fill is red in mask
     * mode and green otherwise.
     */
    public Bitmap makeBrushPreview() {
        Bitmap bitmap = Bitmap.createBitmap(
                Math.round(instance.brushSize * 2 + (STROKE_WIDTH * 2)),
                Math.round(instance.brushSize * 2 + (STROKE_WIDTH * 2)),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        if(mode == 3){
            fillPaint.setColor(Color.RED);
        }else{
            fillPaint.setColor(Color.GREEN);
        }
        c.drawCircle(Math.round(bitmap.getWidth()/2f), Math.round(bitmap.getHeight()/2f),  instance.brushSize, fillPaint);
        c.drawCircle(Math.round(bitmap.getWidth()/2f), Math.round(bitmap.getHeight()/2f),  instance.brushSize, strokePaint);
        return bitmap;
    }

    public void selectRange(final TimelineItem f, final TimelineItem l){

        selectedRange = f;
        selectedItem = l;

        final Rect rect = new Rect(
                Math.round(l.x < f.x ? l.x : f.x),
                Math.round(l.y < f.y ? l.y : f.y),
                Math.round(l.x > f.x ? l.x : f.x),
                Math.round(l.y > f.y ? l.y : f.y)
        );

        rangeActive = true;
        TimelineManager.instance.visitItems(new TimelineManager.ItemVisitor() {
            @Override
            public void visit(TimelineItem item) {
                item.selected = rect.contains(Math.round(item.x), Math.round(item.y));
            }
        });

        // When the two corners are close enough to count as a tap, items near l are also selected.
        // Only in this case is the delete button shown.
        if(f.distanceTo(l) <= 24.0){
            TimelineManager.instance.visitItems(new TimelineManager.ItemVisitor() {
                @SuppressLint({"WrongConstant", "RestrictedApi"})
                @Override
                public void visit(TimelineItem item) {
                    if(item.isNear(l, 24.0)){
                        item.selected = true;
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setToolsEnabled(boolean set){
        // The panels are reset only on a change from disabled to enabled; disabling, or enabling
        // again when already enabled, just updates the flags.
        if(set == true && enabled == false){
            busy = false;
            brushPanel.setVisibility(View.INVISIBLE);
            speedPanel.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
        }
        enabled = set;
        stabilizeButton.setEnabled(set);
        motionButton.setEnabled(set);
        sequenceButton.setEnabled(set);
        maskButton.setEnabled(set);
        eraseButton.setEnabled(set);
        selectButton.setEnabled(set);
        zoomButton.setEnabled(set);
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void setDeleteVisible(boolean set){
        deleteButton.setVisibility(set ? View.VISIBLE :View.INVISIBLE);
    }

    /**
     * Reacts only to user drags. Modes 3 and 6 set brushSize to progress + 3, and mode 5 sets
     * sequenceSize to progress + 24; changes in any other mode are ignored.
     */
    public class BrushSeekListener implements SeekBar.OnSeekBarChangeListener
    {

        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean userAction){
            if(userAction){
                if(mode== 3){
                    MaskToolController.this.brushSize = (3 + value);
                    EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
                    handler.updateBrushPreview(MaskToolController.this.brushSize, MaskToolController.this.makeBrushPreview());
                }
                else if(mode == 5){
                    MaskToolController.this.sequenceSize = (MIN_TOOL_SIZE + value);
                    EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
                    handler.updateSequencePreview(MaskToolController.this.sequenceSize, MaskToolController.this.makeSequenceIcon());
                }
                else if(mode == 6){
                    MaskToolController.this.brushSize = (3 + value);
                    EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
                    handler.updateBrushPreview(MaskToolController.this.brushSize, MaskToolController.this.makeBrushPreview());
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Runs in every mode and sends a null icon, which ends the sequence preview update
            // whichever tool is active.
            EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
            handler.updateSequencePreview(MaskToolController.this.sequenceSize, null);
        }

    }

    public class SpeedSeekListener  implements SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean userAction){
            // Computed even for changes made in code, before the userAction check. For example,
            // progress 4000 of 8000 gives 10000 − 4000 = 6000 ms.
            MaskToolController.this.speedMs = 10000 - Math.round((value / (float)seekBar.getMax()) * 8000);
            if(userAction){
                NumberFormat format = NumberFormat.getInstance();
                format.setMaximumFractionDigits(1);

                Bitmap bitmap = Bitmap.createBitmap(detailsImage.getWidth(), detailsImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setFilterBitmap(true);
                p.setColor(ResourcesCompat.getColor(activity.getResources(), R.color.themeblue, null));
                p.setStyle(Paint.Style.FILL);
                int centerY = bitmap.getHeight()/2;
                int centerX  = bitmap.getWidth()/2;
                // The radius is half the height minus 2, so the 4-pixel stroke, which extends 2
                // pixels each side of the circle, stays inside the bitmap.
                c.drawCircle(centerX,centerY, (c.getHeight()/2) - 2, p);
                p.setColor(Color.WHITE);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(4);
                c.drawCircle(centerX, centerY, (c.getHeight()/2) - 2, p);

                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(50);
                textPaint.setFakeBoldText(true);
                // At most one fraction digit is shown, so 2500 ms becomes "2.5s", with the
                // locale's decimal separator.
                String str = format.format(MaskToolController.this.speedMs / 1000f) + "s";
                int x = Math.round(c.getWidth() / 2f);
                // The ascent is negative, so subtracting the mean of descent and ascent moves the
                // baseline down until the text sits vertically centred.
                int y = Math.round((c.getHeight() / 2f) - (textPaint.descent() + textPaint.ascent()) / 2f);
                c.drawText(str,x, y, textPaint);
                detailsImage.setImageBitmap(bitmap);
                EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
                handler.editActivity.timelineManager.speed = MaskToolController.this.speedMs;
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            detailsImage.setVisibility(View.VISIBLE);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The chosen speed is only stored in the project and saved when the drag ends; during
            // the drag it is pushed to the timeline alone.
            detailsImage.setVisibility(View.INVISIBLE);
            int speed = MaskToolController.this.speedMs;
            EditActivity.ToolHandler handler = (EditActivity.ToolHandler) MaskToolController.this.listener;
            handler.editActivity.timelineManager.speed = speed;
            handler.editActivity.projectStore.setSpeed(speed);
            handler.editActivity.projectStore.save(handler.editActivity.project);
        }

    }

    /**
     * Composites the given bitmap onto the mask at the origin, creating the mask at preview size
     * on first use. The transfer mode is cleared because makeEraseMask leaves erasePaint in CLEAR
     * mode, which would otherwise wipe pixels instead of drawing them.
     */
    public void drawOnPreview(Bitmap bitmap){

        PreviewBuffer buffer = overlay;
        if(buffer.bitmap == null){
            buffer.bitmap = Bitmap.createBitmap(TimelineManager.getPreviewWidth(),
                    TimelineManager.getPreviewHeight(), Bitmap.Config.ARGB_8888);
            buffer.canvas = new Canvas(overlay.bitmap);
        }
        buffer.erasePaint.setXfermode(null);
        buffer.canvas.drawBitmap(bitmap, 0f, 0f, buffer.erasePaint);
    }

    /**
     * Adds a brush circle to the mask and returns only the part of the circle that the mask did
     * not already cover. DST_OUT removes the existing mask from the circle before the circle is
     * painted into the buffer.
     */
    public Bitmap eraseCircle(float x, float y, float scale){
        touchX = x;
        touchY = y;
        PreviewBuffer previewBuffer = overlay;
        if(previewBuffer.bitmap == null){
            previewBuffer.bitmap = Bitmap.createBitmap(TimelineManager.getPreviewWidth(), TimelineManager.getPreviewHeight(), Bitmap.Config.ARGB_8888);
            previewBuffer.canvas = new Canvas(previewBuffer.bitmap);
        }
        Bitmap bitmap = Bitmap.createBitmap(previewBuffer.bitmap.getWidth(),  previewBuffer.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        previewBuffer.erasePaint.setXfermode(null);
        float ratio = 1f / scale;
        c.drawCircle(x, y, instance.brushSize * ratio, previewBuffer.erasePaint);
        previewBuffer.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        c.drawBitmap(previewBuffer.bitmap, 0f, 0f, previewBuffer.erasePaint);
        // Reset to a plain paint so the circle is painted into the mask, not cut out of it.
        previewBuffer.erasePaint.setXfermode(null);
        previewBuffer.canvas.drawCircle(x, y, instance.brushSize * ratio, previewBuffer.erasePaint);

        return bitmap;
    }

}
