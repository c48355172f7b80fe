package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A list of work types for a picker. Each entry has a job name, which is shown as the picker text,
 * and a checked flag that callers can toggle for multi-select.
 */
public class ResumeWorkTypeResponse extends BaseResponse<List<ResumeWorkTypeResponse.DataBean>> {

    public static class DataBean implements IPickerViewData {

        private String workerJob;
        /**
         * Starts false, so no type is selected until setChecked(true) is called.
         */
        private boolean checked;

        public String getWorkerJob() {
            return workerJob;
        }

        public void setWorkerJob(String workerJob) {
            this.workerJob = workerJob;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String getPickerViewText() {
            return workerJob;
        }
    }
}
