/*
 * Init callback that starts the recorder of the AudioRecorder captured at construction, ignoring
 * the instance passed to onInitDone.
 */
package com.peltelin.driver.gsui.audiorecorder;

class AudioRecorderInitDoneListener implements AudioRecorder.InitDoneListener {
    final AudioRecorder audioRecorder;

    AudioRecorderInitDoneListener(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    @Override
    public void onInitDone(AudioRecorder audioRecorder) {
        this.audioRecorder.recorder.start();
    }
}
