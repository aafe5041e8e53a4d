/*
 * Shows a camera preview and scans it for barcodes with the Play Services vision API, using the
 * first detected barcode's display value as a login code. The camera source starts when the
 * preview surface is created, if camera permission is held; otherwise the fragment navigates up.
 * Detection batches arrive at the detector's processor, and a shared AtomicBoolean lets only the
 * first batch with a barcode act. That batch logs in when connected and publishes the connection
 * state on the QR scanner channel of the message bus. The camera stops when the surface is
 * destroyed.
 */
package com.prinonia.android.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.repository.UserRepository;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class QRScannerFragment extends BasePrinoNiaLandingFragment {

    /**
     * Filled by QRScannerFragment__MemberInjector after the base class's own injected fields.
     */
    @Inject UserRepository userRepository;

    private View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_qrscanner, container, false);
        // Detector and camera source are locals, reachable afterwards only through the surface
        // callback and the processor closures.
        BarcodeDetector detector = new BarcodeDetector.Builder(getActivity()).build();
        CameraSource cameraSource = new CameraSource.Builder(getActivity(), detector)
                .setAutoFocusEnabled(true)
                .build();
        SurfaceView cameraPreview = fragmentView.findViewById(R.id.fragment_qrscanner_camera_preview);
        setCameraPreviewCallback(cameraSource, cameraPreview);
        // Set by the first batch that holds a barcode; after that every later batch is ignored for
        // the life of this view.
        AtomicBoolean noConnectionFired = new AtomicBoolean(false);
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                // not implemented
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() > 0 && !noConnectionFired.get()) {
                    noConnectionFired.set(true);
                    // If one frame holds several barcodes, only the item at index 0 is used;
                    // isInternetConnected(false) is read once here and again for the message
                    // below.
                    if (isInternetConnected(false)) {
                        userRepository.logIn(barcodes.valueAt(0).displayValue);
                    }
                    // Published whether or not a login was attempted, carrying the connection
                    // check under the isConnected key.
                    MessageBus.publish(
                            MessageBusChannel.QR_SCANNER_MESSAGE,
                            Message.getInstance().set("isConnected", isInternetConnected(false)));
                }
            }
        });
        return fragmentView;
    }

    /**
     * Ties the camera's lifetime to the preview surface: start when it is created, stop when it is
     * destroyed.
     */
    private void setCameraPreviewCallback(CameraSource cameraSource, SurfaceView cameraPreview) {
        cameraPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startCameraSource(cameraSource, cameraPreview);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // not implemented
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSource.stop();
            }
        });
    }

    private void startCameraSource(CameraSource cameraSource, SurfaceView cameraPreview) {
        try {
            // Permission is checked again when the surface appears; without it the fragment leaves
            // through navigateUp instead of starting the camera.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Navigation.findNavController(fragmentView).navigateUp();
            } else {
                cameraSource.start(cameraPreview.getHolder());
            }
        } catch (IOException e) {
            // A start failure is only logged; the fragment stays on screen without a running
            // camera.
            Logger.e(QRScannerFragment.class.getName(), "Problem with starting camera source: ", e);
        }
    }

}
