/*
 * Holds a health survey posted through Struts as two alternative parts: answers 0 to 15 form part
 * 1 and answers 16 to 20 form part 2, and a workflow activity id and process key travel with them.
 * The question getters return fixed labels and do not read the question fields. getAnswers,
 * getYesCount and getNoCount all choose the part the same way: a non-blank answer0 means part 1,
 * otherwise part 2. The two counters treat each answer of that part as a number, 1 for yes and 0
 * for no, and read each one by calling its getAnswerN method by name.
 */
package com.cyvidex.form.survey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.struts.action.ActionForm;

public class SurveyForm  extends ActionForm {

   /* PART 1 */
   String question0;
   String question1;
   String question2;
   String question3;
   String question4;
   String question5;
   String question6;
   String question7;
   String question8;
   String question9;
   String question10;
   String question11;
   String question12;
   String question13;
   String question14;
   String question15;
   
   /* PART 2 */
   String question16; 
   String question17;
   String question18;
   String question19;
   String question20;

   
   /* PART 1 - Answers */
   String answer0;
   String answer1;
   String answer2;
   String answer3;
   String answer4;
   String answer5;
   String answer6;
   String answer7;
   String answer8;
   String answer9;
   String answer10;
   String answer11;
   String answer12;
   String answer13;
   String answer14;
   String answer15;
   
   /* PART 2 - Answers */
   String answer16;
   String answer17;
   String answer18;
   String answer19;
   String answer20;
   
   /*additional properties*/
   String activityId;
   String processKey;

   public String getActivityId() {
      return activityId;
   }
   public void setActivityId(String activityId) {
      this.activityId = activityId;
   }
   public String getProcessKey() {
      return processKey;
   }
   public void setProcessKey(String processKey) {
      this.processKey = processKey;
   }

   /**
    * The JavaBean names let Struts copy request parameters answer0 to answer20 into the matching
    * fields.
    */
   public String getAnswer1() {
      return answer1;
   }

   public void setAnswer1(String answer1) {
      this.answer1 = answer1;
   }

   public String getAnswer10() {
      return answer10;
   }

   public String getAnswer11() {
      return answer11;
   }

   public String getAnswer12() {
      return answer12;
   }

   public String getAnswer13() {
      return answer13;
   }

   public String getAnswer14() {
      return answer14;
   }

   public String getAnswer15() {
      return answer15;
   }

   public String getAnswer2() {
      return answer2;
   }

   public String getAnswer3() {
      return answer3;
   }

   public String getAnswer4() {
      return answer4;
   }

   public String getAnswer5() {
      return answer5;
   }

   public String getAnswer6() {
      return answer6;
   }

   public String getAnswer7() {
      return answer7;
   }

   public String getAnswer8() {
      return answer8;
   }

   public String getAnswer9() {
      return answer9;
   }

   public void setAnswer10(String string) {
      answer10 = string;
   }

   public void setAnswer11(String string) {
      answer11 = string;
   }

   public void setAnswer12(String string) {
      answer12 = string;
   }

   public void setAnswer13(String string) {
      answer13 = string;
   }

   public void setAnswer14(String string) {
      answer14 = string;
   }

   public void setAnswer15(String string) {
      answer15 = string;
   }

   public void setAnswer2(String string) {
      answer2 = string;
   }

   public void setAnswer3(String string) {
      answer3 = string;
   }

   public void setAnswer4(String string) {
      answer4 = string;
   }

   public void setAnswer5(String string) {
      answer5 = string;
   }

   public void setAnswer6(String string) {
      answer6 = string;
   }

   public void setAnswer7(String string) {
      answer7 = string;
   }

   public void setAnswer8(String string) {
      answer8 = string;
   }

   public void setAnswer9(String string) {
      answer9 = string;
   }

   public String getQuestion1() { //allergies
      return "Allergies";
   }

   public String getQuestion10() { // Arthritis
      return "Arthritis";
   }

   public String getQuestion11() {
      return "Cancer ";
   }

   public String getQuestion12() { //Cataracts
      return "Cataracts";
   }

   public String getQuestion13() { //Chronic back problems
      return "Chronic back problems";
   }

   public String getQuestion14() { //Chronic lung disease
      return "Chronic lung disease";
   }

   public String getQuestion15() { //Chronic back problems
      return "Chronic back problems";
   }

   public String getQuestion16() {
      return "In the past month have you had Diabetes or high blood sugar";
   }

   public String getQuestion17() {
      return "In the past month have you felt Dizziness/light headedness";
   }

   public String getQuestion18() {
      return "In the past month have you seen obvious change in a mole";
   }

   public String getQuestion19() {
      return "In the past month have you had persistent coughing/wheezing";
   }

   public String getQuestion2() {
      return "heart disease, congestive heart failure, angina, heart attack";
   }

   public String getQuestion20() {
   	return "In the past month have you had thickening or lump in breast";
   }

   public String getQuestion3() { //deafness
      return "Deafness";
   }

   public String getQuestion4() { //depression
      return "Depression";
   }

   public String getQuestion5() { //Diabetes or high blood sugar
      return "Diabetes or high blood sugar";
   }

   public String getQuestion6() { //High blood pressure of 140/90 or higher
  	return "High blood pressure of 140/90 or higher";
   }

   public String getQuestion7() { //Kidney disease
     	return "Kidney disease";
   }

   public String getQuestion8() { //osteoporosis
     	return "Osteoporosis";
   }

   public String getQuestion9() { //Psychiatric illness other than depression 
     	return "Psychiatric illness other than depression";
   }

   /**
    *   returns a string of answers, separated by commas, with a period 
    *  appended at the end
    */
   public String getAnswers(){

      String retString = "";
      // Blank means empty after trim, so an answer0 of only spaces still selects part 2.
      if ((answer0 == null) || (answer0.trim().equals("")))
      {
         // String concatenation writes a null answer as the text null: answers 1, 0, null, 1, 1
         // give "1,0,null,1,1.".
         retString = answer16 + "," + answer17 + "," + answer18    + "," + answer19 + "," + answer20 + ".";
      }
      else
      {
         // Part 1 joins all sixteen answers in index order, answer0 first, and ends with a period
         // like part 2.
         retString = answer0 + "," + answer1 + "," + answer2    + "," + answer3 + "," + answer4 + "," + answer5 + "," + answer6    + "," + answer7 + "," + answer8 + "," + answer9 + "," + answer10    + "," + answer11 + "," + answer12 + "," + answer13 + "," + answer14    + "," + answer15 + ".";
      }
      return retString;

   }

   /**
    * Sums the numeric answers of the part that was filled in
    * (part 1 if answer0 is set, otherwise part 2).
    */
   public int getYesCount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // With every answer of the chosen part null, nothing is added and the count stays 0.
      int result = 0;
      int startCount = 0;
      // The end bound is exclusive, so part 1 covers indices 0 to 15 and part 2 covers indices 16
      // to 20.
      int endCount = 16; 
      if ((answer0 == null) || (answer0.trim().equals("")))
      {
         startCount = 16;
         endCount = 21; 
      }
      Class thisClass = this.getClass();
      for (int i = startCount; i<endCount;i++)
      {
         // The index is turned into a getter name, so renaming, removing or adding parameters to
         // any of getAnswer0 to getAnswer20 makes this throw NoSuchMethodException.
         Method method = thisClass.getMethod("getAnswer"+i, null);
         Object value = method.invoke(this, null);
         // A null answer adds nothing; a text such as "yes" or " 1" makes new Integer throw
         // NumberFormatException, which this method does not catch.
         if (value != null) {
            String valueString = (String)value;
            // For part 2 answers 1, 0, 1, null, 1 the sum is 1+0+1+1 = 3.
            result += new Integer(valueString).intValue();
         }
      }
      return result;
   }

   /**
    * Counts a missing answer as one and adds one minus each given answer
    * of the part that was filled in.
    */
   public int getNoCount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      int result = 0;
      int startCount = 0;
      int endCount = 16; 
      if ((answer0 == null) || (answer0.trim().equals("")))
      {
         startCount = 16;
         endCount = 21; 
      }
      Class thisClass = this.getClass();
      for (int i = startCount; i<endCount;i++)
      {
         Method method = thisClass.getMethod("getAnswer"+i, null);
         Object value = method.invoke(this, null);
         // A missing answer counts as one no, so when every given answer is 0 or 1, the yes and no
         // counts add up to the size of the part: 16 for part 1 and 5 for part 2.
         if (value == null) {
            result += 1;
         } else {
            String valueString = (String)value;
            // The same part 2 answers 1, 0, 1, null, 1 give 0+1+0+1+0 = 2 here; an answer of 2
            // would subtract one.
            result += (1 - new Integer(valueString).intValue());
         }
      }
      return result;
   }

   public String getQuestion0() { //High blood pressure of 140/90 or higher
      return "High blood pressure of 140/90 or higher";
   }

   public void setQuestion0(String string) {
      question0 = string;
   }

   public String getAnswer0() {
      return answer0;
   }

   public void setAnswer0(String string) {
      answer0 = string;
   }

   public String getAnswer16() {
      return answer16;
   }

   public String getAnswer17() {
      return answer17;
   }

   public String getAnswer18() {
      return answer18;
   }

   public String getAnswer19() {
      return answer19;
   }

   public String getAnswer20() {
      return answer20;
   }

   public void setAnswer16(String string) {
      answer16 = string;
   }

   public void setAnswer17(String string) {
      answer17 = string;
   }

   public void setAnswer18(String string) {
      answer18 = string;
   }

   public void setAnswer19(String string) {
      answer19 = string;
   }

   public void setAnswer20(String string) {
      answer20 = string;
   }

}
