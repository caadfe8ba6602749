/*
 * Connects a CreateScheduleAppointmentFragment to the views under a given root: the constructor
 * looks up each view by id, stores it in the matching fragment field and attaches click listeners,
 * and unbind undoes all of that. Most clickable views send their clicks to the fragment's shared
 * onClick(View), which gets the clicked view; only the commit button calls a separate handler.
 * Each view that gets a listener is also kept in a view... field here, so unbind can detach the
 * listener later. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Holds the fragment and the listener-bearing views from construction until unbind.
 */
public class CreateScheduleAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as
   * released.
   */
  private CreateScheduleAppointmentFragment target;

  /**
   * Each view... field below keeps one clicked view alive only so unbind can clear its listener;
   * the comment at each assignment in the constructor shows which view it holds.
   */
  private View view2131297216;

  private View view2131297242;

  private View view2131297241;

  private View view2131297211;

  private View view2131297234;

  private View view2131299645;

  private View view2131297217;

  private View view2131297232;

  private View view2131297244;

  private View view2131297221;

  private View view2131297231;

  private View view2131297219;

  private View view2131297218;

  private View view2131297042;

  /**
   * Must run on the main thread. Every lookup is "required": if an id is missing from source, or a
   * view has a different class than the one requested, the library throws at once, with the quoted
   * text naming the field in the message. So a layout edit that removes or retypes one of these
   * views fails here and not later, when the field is used.
   */
  @UiThread
  public CreateScheduleAppointmentFragment_ViewBinding(
      final CreateScheduleAppointmentFragment target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener; after
    // each use it is copied into its own view... field.
    View view;
	  // view2131297216 holds the date view. The quoted string is used only in the error message
	  // when the lookup fails.
	  view = Utils.findRequiredView(source, R.id.create_schedule_dateEt, "field 'create_schedule_dateEt' and method 'onClick'");
		 target.create_schedule_dateEt = Utils.castView(view, R.id.create_schedule_dateEt, "field 'create_schedule_dateEt'", TextView.class);
	    view2131297216 = view;
	    // DebouncingOnClickListener drops a click that comes in while an earlier click from any
	    // such listener is still being handled. So a fast double tap, or taps on two different
	    // bound views, give only one onClick call.
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        // The fragment gets the clicked view itself and must tell the cases apart by its id,
	        // since every listener here except the commit button's calls this same method.
	        target.onClick(p0);
	      }
	    });
	    // The field name ends in Tv while the id ends in Et; the lookup uses the id, and the field
	    // name appears only in the error text. view2131297241 keeps this view.
	    view = Utils.findRequiredView(source, R.id.create_schedule_timeEt, "field 'create_schedule_timeTv' and method 'onClick'");
		    target.create_schedule_timeTv = Utils.castView(view, R.id.create_schedule_timeEt, "field 'create_schedule_timeTv'", TextView.class);
	    view2131297241 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.onClick(p0);
	      }
	    });
	    // view2131297242 keeps the time layout, so a click on the layout or on the time text
	    // inside it both reach onClick.
	    view = Utils.findRequiredView(source, R.id.create_schedule_timeLayout, "field 'create_schedule_timeLayout' and method 'onClick'");
	    target.create_schedule_timeLayout = Utils.castView(view, R.id.create_schedule_timeLayout, "field 'create_schedule_timeLayout'", LinearLayout.class);
	    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // An EditText with a click listener: the listener fires on click, and the field still takes
    // text input. Kept in view2131297234.
    view = Utils.findRequiredView(source, R.id.create_schedule_nameTv, "field 'create_schedule_nameTv' and method 'onClick'");
    target.create_schedule_nameTv = Utils.castView(view, R.id.create_schedule_nameTv, "field 'create_schedule_nameTv'", EditText.class);
	    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
	    view = Utils.findRequiredView(source, R.id.create_schedule_forTv, "field 'create_schedule_forTv' and method 'onClick'");
    target.create_schedule_forTv = Utils.castView(view, R.id.create_schedule_forTv, "field 'create_schedule_forTv'", TextView.class);
	    view2131297221 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.onClick(p0);
	      }
	    });
	    
	    // showSeniorTv is bound with no listener; only the surrounding showSeniorLayout, kept in
	    // view2131299645, responds to clicks.
	    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
	    view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onClick'");
	    target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
	    view2131299645 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.onClick(p0);
	      }
	    });
    
    // view2131297217 keeps the detail EditText.
    view = Utils.findRequiredView(source, R.id.create_schedule_detailEt, "field 'create_schedule_detailEt' and method 'onClick'");
		    target.create_schedule_detailEt = Utils.castView(view, R.id.create_schedule_detailEt, "field 'create_schedule_detailEt'", EditText.class);
	    view2131297217 = view;
		    view.setOnClickListener(new DebouncingOnClickListener() {
		  	      @Override
		  	      public void doClick(View p0) {
		  	        target.onClick(p0);
		  	      }
		  	    });
		    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'create_schedule_typeTv' and method 'onClick'");
    target.create_schedule_typeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'create_schedule_typeTv'", TextView.class);
	    view2131297244 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.onClick(p0);
	      }
	    });
	    view = Utils.findRequiredView(source, R.id.create_schedule_labelTv, "field 'create_schedule_labelTv' and method 'onClick'");
	    target.create_schedule_labelTv = Utils.castView(view, R.id.create_schedule_labelTv, "field 'create_schedule_labelTv'", TextView.class);
	    view2131297231 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override
	      public void doClick(View p0) {
	        target.onClick(p0);
	      }
	    });
	    // The switches are bound with no listener here; any change handling must be set up by the
	    // fragment itself.
	    target.create_schedule_isOnlineTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isOnlineTb, "field 'create_schedule_isOnlineTb'", SwitchCompat.class);
	    target.create_schedule_isFenduanTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isFenduanTb, "field 'create_schedule_isFenduanTb'", SwitchCompat.class);
	    
	    view = Utils.findRequiredView(source, R.id.create_schedule_fenduanTv, "field 'create_schedule_fenduanTv' and method 'onClick'");
	    target.create_schedule_fenduanTv = Utils.castView(view, R.id.create_schedule_fenduanTv, "field 'create_schedule_fenduanTv'", TextView.class);
		    view2131297219 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	        @Override
	        public void doClick(View p0) {
	          target.onClick(p0);
	        }
	      });
	    view = Utils.findRequiredView(source, R.id.create_schedule_fenduan2Tv, "field 'create_schedule_fenduan2Tv' and method 'onClick'");
	    target.create_schedule_fenduan2Tv = Utils.castView(view, R.id.create_schedule_fenduan2Tv, "field 'create_schedule_fenduan2Tv'", TextView.class);
		    view2131297218 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
	        @Override
	        public void doClick(View p0) {
	          target.onClick(p0);
	        }
	      });
	    // These views are only bound as fields, so unbind nulls them but has no listener to clear.
	    target.create_schedule_peopleNumEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_peopleNumEt, "field 'create_schedule_peopleNumEt'", EditText.class);
	    target.create_shedule_fenduanlayout = Utils.findRequiredViewAsType(source, R.id.create_shedule_fenduanlayout, "field 'create_shedule_fenduanlayout'", LinearLayout.class);
	    target.create_schedule_isCostTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isCostTb, "field 'create_schedule_isCostTb'", SwitchCompat.class);
	    target.create_schedule_costEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_costEt, "field 'create_schedule_costEt'", EditText.class);
	    target.create_schedule_costLayout = Utils.findRequiredViewAsType(source, R.id.create_schedule_costLayout, "field 'create_schedule_costLayout'", LinearLayout.class);
	    view = Utils.findRequiredView(source, R.id.create_schedule_lixingTv, "field 'create_schedule_lixingTv' and method 'onClick'");
    target.create_schedule_lixingTv = Utils.castView(view, R.id.create_schedule_lixingTv, "field 'create_schedule_lixingTv'", TextView.class);
	    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'create_schedule_addressTv' and method 'onClick'");
    target.create_schedule_addressTv = Utils.castView(view, R.id.create_schedule_addressTv, "field 'create_schedule_addressTv'", TextView.class);
	    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
	    target.create_schedule_isConfirmTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isConfirmTb, "field 'create_schedule_isConfirmTb'", SwitchCompat.class);
	    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
	    // The commit button is the one view whose handler is not onClick; it is kept in
	    // view2131297042.
	    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onCommitBtnClick'");
		    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
		    view2131297042 = view;
		    view.setOnClickListener(new DebouncingOnClickListener() {
		      @Override
		      public void doClick(View p0) {
		        // The clicked view is not passed on, so onCommitBtnClick takes no arguments.
		        target.onCommitBtnClick();
		      }
		    });
			// The field is declared as a SwitchCompat even though its name ends in Tv; the cast
			// follows the requested class.
			target.umeetingLiveTv = Utils
					.findRequiredViewAsType(source, R.id.umeeting_liveTv, "field 'umeetingLiveTv'", SwitchCompat.class);
			target.umeetingLive = Utils
					.findRequiredViewAsType(source, R.id.umeeting_live, "field 'umeetingLive'", RelativeLayout.class);
			target.umeetingOnline = Utils
					.findRequiredViewAsType(source, R.id.umeeting_online, "field 'umeetingOnline'", RelativeLayout.class);
			target.layoutAddrress = Utils
					.findRequiredViewAsType(source, R.id.layout_addrress, "field 'layoutAddrress'",
							LinearLayout.class);
		}

  /**
   * Subclasses that override this must call the super version, or the fields and listeners set
   * here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateScheduleAppointmentFragment target = this.target;
    // A second call, or a call after the fields were cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

	  // Nulling the fragment's fields lets the old view tree be collected while the fragment
	  // object lives on.
	  target.create_schedule_dateEt = null;
	  target.create_schedule_timeTv = null;
	  target.create_schedule_timeLayout = null;

    target.create_schedule_nameTv = null;
    target.create_schedule_forTv = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.create_schedule_detailEt = null;
    target.create_schedule_typeTv = null;
    target.create_schedule_labelTv = null;
    target.create_schedule_isOnlineTb = null;
    target.create_schedule_isFenduanTb = null;
    target.create_schedule_fenduanTv = null;
    target.create_schedule_fenduan2Tv = null;
    target.create_schedule_peopleNumEt = null;
    target.create_shedule_fenduanlayout = null;
    target.create_schedule_isCostTb = null;
    target.create_schedule_costEt = null;
    target.create_schedule_costLayout = null;
    target.create_schedule_lixingTv = null;
    target.create_schedule_addressTv = null;
    target.create_schedule_isConfirmTb = null;
    target.seniorLayout = null;
    target.commitBtn = null;
	target.umeetingLiveTv = null;
	target.umeetingLive = null;
	target.umeetingOnline = null;
	target.layoutAddrress  = null;

	// Each anonymous listener captures target, so clearing listeners removes the path from these
	// views back to the fragment. Every view... field set in the constructor is cleared in the
	// same way here.
	view2131297216.setOnClickListener(null);
	view2131297216 = null;
	view2131297241.setOnClickListener(null);
	view2131297241 = null;
	view2131297242.setOnClickListener(null);
	view2131297242 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    // After this line, no field of this binding refers to a view or to the fragment.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
