package com.telvalor.daemon.service;

public class WorkService {
}
