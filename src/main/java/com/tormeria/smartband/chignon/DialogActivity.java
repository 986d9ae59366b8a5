/*
 * Shows a one-button "BLE message" alert. Its text is the dialog_message of a BleDataHandler
 * passed as the "dataHandler" serializable intent extra. Pressing OK cancels the dialog and
 * finishes the activity.
 */
package com.tormeria.smartband.chignon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tormeria.smartband.ble_service.BleDataHandler;

/**
 * dialog对话框
 */
public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present and must be a BleDataHandler. A missing extra yields null and
		// then fails at setMessage; an extra of another type fails on this cast.
		BleDataHandler  dataHandler = (BleDataHandler)this.getIntent().getSerializableExtra("dataHandler");  
      
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setTitle("BLE message")
        .setMessage(dataHandler.dialog_message)  
        .setNegativeButton("OK", new DialogInterface.OnClickListener() {  
            @Override
            public void onClick(DialogInterface dialog, int id) { 
                dialog.cancel();
                DialogActivity.this.finish();
            }  
        });
        AlertDialog alert = builder.create();  
        alert.show();  
	}

}
