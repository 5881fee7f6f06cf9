/*
 * Contract for a personal page that can show either a teacher or an institution.
 * getUserTeacherInfo and getUserInstitutionInfo load paged data, answered through showUserInfo,
 * showTeacher or showStructure, and showFocusSuccess serves as a signal without data.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.home.bean.StructureBean;

public interface PersonalContract {
    interface Model {

    }

    interface View extends IBaseView {
        /**
         * showUserInfo and showTeacher both take a TeacherInfoBean, so the bean type alone does
         * not tell the two cases apart.
         */
        void showUserInfo(TeacherInfoBean userInfoBean);

        void showTeacher(TeacherInfoBean teacherInfo);

        void showStructure(StructureBean structureBean);

        void showFocusSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Paging values and the teacher's id are ints, while listType is passed as a raw string.
         */
        void getUserTeacherInfo(int pageNo, int pageSize, int userTeacherId, String listType);

        /**
         * Unlike the teacher call, the institution call takes no listType.
         */
        void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId);
    }
}
