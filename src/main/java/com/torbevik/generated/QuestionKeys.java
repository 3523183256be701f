/*
 * Collects fixed string keys that name UI values and answers, grouped by the kind of value each
 * key stands for: int, string, bool and array. The prefix of each constant name and of its string
 * value repeats that group. The class holds no state, so its constructor and toString carry no
 * data.
 */
package com.torbevik.generated;

/**
 * QuestionKeys - this class provides useful/necessery keys for the UI elements and answers
 * */
public final class QuestionKeys {
    // INT keys
    public final static String INT_UI_ANSWER = "int_ui_answer";
    /**
     * Each value spells its constant name in lower case; keeping that pattern lets a value found
     * in data be traced back to its constant.
     */
    public final static String INT_UI_REQUIRES_VALID_ENTRIES_COUNT = "int_ui_requires_valid_entries_count";
    public final static String INT_UI_SORT_CRITERIA = "int_ui_sort_criteria";
    public final static String INT_UI_RAW_COUNT = "int_ui_raw_count";
    
    // STRING keys
    public final static String STRING_UI_SKIP_SCREEN_ON_ENTER = "string_ui_skip_screen_on_enter";
    public final static String STRING_UI_ALL_ITEMS_DELETED_DISPATCH_ROUTE = "string_ui_all_items_deleted_dispatch_route";
    public final static String STRING_UI_ANSWER = "string_ui_answer";
    public final static String STRING_UI_QUESTION = "string_ui_question";
    public final static String STRING_UI_GROUP_QUESTION = "string_ui_group_question";
    public final static String STRING_UI_LABEL = "string_ui_label";
    public final static String STRING_UI_HINT = "string_ui_hint";
    public final static String STRING_UI_TITLE = "string_ui_title";
    public final static String STRING_UI_INPUT_TYPE = "string_ui_input_type";
    
    // BOOL keys
    public final static String BOOL_UI_IS_DELETED = "bool_ui_is_deleted";
    public final static String BOOL_UI_IS_SELECTED = "bool_ui_is_selected";
    public final static String BOOL_UI_CAN_DELETE_ALL = "bool_ui_can_delete_all";
    public final static String BOOL_UI_IS_DELETABLE = "bool_ui_is_deletable";
    public final static String BOOL_UI_IS_REJECTED = "bool_ui_is_rejected";
    public final static String BOOL_UI_IS_REQUIRED = "bool_ui_is_required";
    public final static String BOOL_UI_SORT_ALPHABETICAL = "bool_ui_sort_alphabetical";
    public final static String BOOL_UI_IS_BOLD = "bool_ui_is_bold";
    
    // OBJECT
    public final static String ARRAY_UI_ITEMS = "array_ui_items";
    
    
    public QuestionKeys() {}
    @Override
    public String toString() {
        // There are no fields, so the result is always QuestionKeys{}.
        return "QuestionKeys{" +
        
            
        "" +
        "}";
    }
}
